/*
 * Shows an ad element as an ImageView whose bitmap is fetched over the network from url.
 * createView sets the scale type, optional outline clipping and placeholder, then either starts a
 * download through the injected ImageDownloader or queues its callbacks behind one already running
 * for the same url. ImageDownloadCallback later sets the bitmap or reports an error, and hides the
 * placeholder either way. onDestroy cancels the url's running call. Pause, resume, disappear and
 * constraints do nothing here.
 */
package ir.tapsell.mediation.billboard

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import ir.tapsell.core.LogTag
import ir.tapsell.core.internal.TapsellException
import ir.tapsell.core.internal.log.Tlog
import ir.tapsell.core.network.NoStandardHeaders
import ir.tapsell.mediation.billboard.ad.draw.Placeholder
import ir.tapsell.mediation.billboard.ad.draw.animation.Animation
import ir.tapsell.mediation.billboard.ad.draw.animation.AnimationHelper
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.shape.Shape
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility
import ir.tapsell.mediation.billboard.ad.element.OnClick
import okhttp3.Request

internal class ImageElement(
    tag: String,
    adId: String,
    size: Size,
    position: Position,
    visibility: Visibility,
    appearTime: TriggerTime,
    disappearTime: TriggerTime?,
    isRepeatable: Boolean,
    onClick: OnClick,
    appearAnimations: List<Animation>,
    private val url: String,
    private val contentScale: ContentScale,
    private val shape: Shape?,
    private val placeholder: Placeholder?,
) : AdElement(
    AdElement.ElementType.Image,
    tag = tag,
    adId = adId,
    size = size,
    position = position,
    visibility = visibility,
    appearTime = appearTime,
    disappearTime = disappearTime,
    isRepeatable = isRepeatable,
    onClick = onClick,
    appearAnimations = appearAnimations,
) {

    /**
     * Set by injector().inject in init. Reading it before then throws, so injection must happen
     * before any lifecycle method runs.
     */
    internal lateinit var imageDownloader: ImageDownloader

    init {
        injector().inject(this)
    }

    override fun onDestroy() {
        // The call is shared per url, so cancelling it also ends the download that other elements
        // with the same url are queued on. OkHttp then reports the cancellation to
        // ImageDownloadCallback.onFailure.
        imageDownloader.calls[url]?.cancel()
        imageDownloader.calls.remove(url)
        view?.let { PlaceholderHelper.hide(it) }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onDisappear() {
    }

    override fun onAppear(context: Context, onAppeared: AppearListener) {
        // The listener fires before the animations start, so it does not wait for them to finish.
        onAppeared()
        view?.let { AnimationHelper.animate(it, appearAnimations) }
    }

    override fun createView(context: Context): View {
        val imageView = ImageView(context)

        // The when is exhaustive over ContentScale, so adding a new constant will not compile
        // until it is mapped here.
        imageView.scaleType = when (contentScale) {
            ContentScale.FIT_XY -> ImageView.ScaleType.FIT_XY
            ContentScale.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
            ContentScale.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
        }

        if (shape != null) {
            imageView.outlineProvider = ShapeOutlineProvider(imageView, shape)
            imageView.clipToOutline = true
        }
        if (placeholder != null) {
            PlaceholderHelper.show(imageView = imageView, placeholder = placeholder)
        }

        // Both callbacks hide the placeholder, whichever way the download ends.
        val onSuccess: (Bitmap) -> Unit = {
            imageView.setImageBitmap(it)
            PlaceholderHelper.hide(imageView)
        }
        val onFailure: (Throwable) -> Unit = {
            onError(TapsellException("Element image could not be downloaded."))
            PlaceholderHelper.hide(imageView)
        }

        // At most one download runs per url; a view that finds one running waits for its result.
        if (imageDownloader.calls.containsKey(url)) {
            Tlog.warn(LogTag.T_UTILS, "A download for the provided image url was already running.")
            // The queued callback starts no request. It only runs when the running call's callback
            // drains the waiting list for this url.
            imageDownloader.waiting.getOrPut(url) { ArrayList() } += ImageDownloadCallback(imageDownloader, url, onSuccess, onFailure)
        } else {
            Tlog.trace(LogTag.T_UTILS, "Starting to download an image.")
            val call = imageDownloader.httpClient.newCall(
                Request.Builder()
                    .url(url)
                    .tag(NoStandardHeaders::class.java, NoStandardHeaders())
                    .build()
            )
            // The call is registered before enqueue, so a createView for the same url running in
            // between sees it and waits instead of starting another.
            imageDownloader.calls[url] = call
            call.enqueue(ImageDownloadCallback(imageDownloader, url, onSuccess, onFailure))
        }
        return imageView
    }

    override fun applyConstraints(context: Context, constraintSet: ConstraintSet) {
    }
}
