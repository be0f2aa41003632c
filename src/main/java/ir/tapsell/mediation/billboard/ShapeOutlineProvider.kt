/*
 * The outline is a rounded rectangle over the view's current width and height, read on every call
 * so it follows resizes; it clips only when clipToOutline is set.
 */
package ir.tapsell.mediation.billboard

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import ir.tapsell.mediation.billboard.ad.draw.shape.Shape

internal class ShapeOutlineProvider(view: View, private val shape: Shape) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, shape.cornerRadius)
    }
}
