/*
 * Holds the image-download state keyed by url: the HTTP client, the running call, and the views
 * waiting on it. BillboardTest expects a second view of the same url to join the running call
 * without a new request. It also expects the call to leave calls after failure or cancellation.
 */
package ir.tapsell.mediation.billboard

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.OkHttpClient

internal class ImageDownloader(val httpClient: OkHttpClient) {
    /**
     * At most one running Call per url; the concurrent map can be read and changed from more than
     * one thread.
     */
    val calls = ConcurrentHashMap<String, Call>()

    // Callbacks of views waiting for a running download, by url; used on the UI thread only.
    val waiting = HashMap<String, MutableList<ImageDownloadCallback>>()
}
