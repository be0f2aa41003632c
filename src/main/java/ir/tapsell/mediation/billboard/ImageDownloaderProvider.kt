/*
 * Lazily builds one ImageDownloader on the core OkHttp client, and reuses it on later calls while
 * instance stays set.
 */
package ir.tapsell.mediation.billboard

import ir.tapsell.core.utils.common.di.Provider

internal class ImageDownloaderProvider : Provider<ImageDownloader> {
    override fun get(): ImageDownloader = Companion.get()

    companion object {
        var instance: ImageDownloader? = null

        fun get(): ImageDownloader =
            instance ?: ImageDownloader(coreComponent.okhttpClient()).also { instance = it }
    }
}
