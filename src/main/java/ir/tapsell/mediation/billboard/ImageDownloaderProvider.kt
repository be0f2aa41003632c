package ir.tapsell.mediation.billboard

import ir.tapsell.core.utils.common.di.Provider

internal class ImageDownloaderProvider : Provider<ImageDownloader> {

    /**
     * Holds a shared downloader, which starts out null.
     */
    companion object {
        var instance: ImageDownloader? = null
    }
}
