/*
 * Completes one url's image download for the ImageDownloader. On either outcome it drops the url
 * from the downloader's running calls and then, on the UI executor, notifies itself plus every
 * callback queued under that url in the waiting map. Success passes the decoded Bitmap to
 * onSuccess; failure passes a TapsellException to the optional onFailure.
 */
package ir.tapsell.mediation.billboard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ir.tapsell.core.LogTag
import ir.tapsell.core.internal.TapsellException
import ir.tapsell.core.internal.log.Tlog
import ir.tapsell.core.internal.uiExecutor
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ImageDownloadCallback(
    private val imageDownloader: ImageDownloader,
    private val url: String,
    val onSuccess: (Bitmap) -> Unit,
    val onFailure: ((Throwable) -> Unit)?
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Tlog.error(
            BillboardLogSource,
            LogTag.T_UTILS,
            "Unable to fetch image from network.",
            e,
            "Url" to url
        )
        // The entry is removed before notifying, so a later createView for the same url starts a
        // fresh download instead of queuing behind a finished call.
        imageDownloader.calls.remove(url)
        uiExecutor { withWaiting().forEach { it.onFailure?.invoke(TapsellException("Error in loading image.", e)) } }
    }

    override fun onResponse(call: Call, response: Response) {
        imageDownloader.calls.remove(url)
        val body = response.body()
        // A non-2xx status, a missing body, or bytes BitmapFactory cannot decode all leave bitmap
        // null and take the failure branch.
        val bitmap = if (response.isSuccessful && body != null) BitmapFactory.decodeStream(body.byteStream()) else null
        body?.close()
        if (bitmap != null) {
            uiExecutor { withWaiting().forEach { it.onSuccess(bitmap) } }
        } else {
            Tlog.error(
                LogTag.T_UTILS,
                "Value decoded from image url was null or corrupt.",
                "Url" to url,
                "Code" to response.code(),
            )
            uiExecutor { withWaiting().forEach { it.onFailure?.invoke(TapsellException("Error trying to download image.")) } }
        }
    }

    /**
     * This callback is listed first, then the queued ones. remove takes the list out of the map,
     * so each queued callback is notified once. When nobody waited, remove gives null and orEmpty
     * adds nothing.
     */
    private fun withWaiting() = listOf(this) + imageDownloader.waiting.remove(url).orEmpty()
}
