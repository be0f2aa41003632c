package ir.tapsell.mediation.billboard.ad.draw.animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * Starts every animation at once on the same view, each as its own ObjectAnimator. The property
 * name must match a float setter on the view, as alpha matches setAlpha.
 */
internal object AnimationHelper {
    fun animate(view: View, animations: List<Animation>) {
        animations.forEach {
            ObjectAnimator.ofFloat(view, it.property, it.from, it.to).setDuration(it.duration).start()
        }
    }
}
