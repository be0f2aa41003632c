/*
 * Connects billboard classes to the core: coreComponent exposes the core's objects, and inject
 * gives an ImageElement its downloader.
 */
package ir.tapsell.mediation.billboard

import ir.tapsell.core.TapsellCoreComponent

internal val coreComponent = TapsellCoreComponent()

internal fun injector() = BillboardInjector

internal object BillboardInjector {
    fun inject(element: ImageElement) {
        element.imageDownloader = ImageDownloaderProvider.get()
    }
}
