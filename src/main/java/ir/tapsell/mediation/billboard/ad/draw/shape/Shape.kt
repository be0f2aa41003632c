/*
 * Holds the corner radius that ShapeOutlineProvider uses for the view outline.
 */
package ir.tapsell.mediation.billboard.ad.draw.shape

internal class Shape(val cornerRadius: Float)
