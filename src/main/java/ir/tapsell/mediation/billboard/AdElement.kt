/*
 * Base class for billboard ad elements. It keeps the view that setupView builds through createView
 * and logs element errors with the ad id. Subclasses supply view creation, the pause, resume,
 * appear, disappear and destroy callbacks, and their layout constraints in a ConstraintSet.
 * ImageElement, used by the tests, is built with these same arguments plus an image url, scale,
 * shape and placeholder.
 */
package ir.tapsell.mediation.billboard

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import ir.tapsell.core.LogTag
import ir.tapsell.core.internal.TapsellException
import ir.tapsell.core.internal.log.Tlog
import ir.tapsell.mediation.billboard.ad.draw.animation.Animation
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility
import ir.tapsell.mediation.billboard.ad.element.OnClick

/**
 * Only adId and appearAnimations become properties here; the other arguments are plain constructor
 * parameters.
 */
internal abstract class AdElement(
    type: ElementType,
    tag: String,
    private val adId: String,
    size: Size,
    position: Position,
    visibility: Visibility,
    appearTime: TriggerTime,
    disappearTime: TriggerTime?,
    isRepeatable: Boolean,
    onClick: OnClick,
    protected val appearAnimations: List<Animation>,
) {
    enum class ElementType { Image }

    /**
     * Null until setupView runs, and replaced on each later call.
     */
    var view: View? = null

    /**
     * Each call builds a new view, so calling it twice leaves only the second view in view.
     */
    fun setupView(context: Context): View = createView(context).also { view = it }

    /**
     * Logged under the joined tags "Billboard, Utils". The message "Element error." is followed by
     * "\n  Ad Id: <adId>" and the error's stack trace, which BillboardTest looks for.
     */
    fun onError(error: TapsellException) {
        Tlog.error(BillboardLogSource, LogTag.T_UTILS, "Element error.", error, "Ad Id" to adId)
    }

    abstract fun onDestroy()

    abstract fun onPause()

    abstract fun onResume()

    abstract fun onDisappear()

    abstract fun onAppear(context: Context, onAppeared: AppearListener)

    protected abstract fun createView(context: Context): View

    abstract fun applyConstraints(context: Context, constraintSet: ConstraintSet)
}
