/*
 * Sets how an image fills its view; BillboardTest expects FIT_CENTER to give
 * ImageView.ScaleType.FIT_CENTER.
 */
package ir.tapsell.mediation.billboard

internal enum class ContentScale {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
