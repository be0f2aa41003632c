/*
 * Shows a placeholder as a solid background color and hides it by clearing the background.
 * BillboardTest reads a null background as the image or an error having arrived.
 */
package ir.tapsell.mediation.billboard

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import ir.tapsell.mediation.billboard.ad.draw.Placeholder

internal object PlaceholderHelper {
    fun show(imageView: ImageView, placeholder: Placeholder) {
        imageView.background = ColorDrawable(placeholder.color)
    }

    fun hide(view: View) {
        view.background = null
    }
}
