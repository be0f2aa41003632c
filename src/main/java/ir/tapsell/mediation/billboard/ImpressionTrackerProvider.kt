/*
 * Builds one ImpressionTracker on first request from the core context and the notifier, ads holder
 * and config providers. Every later call returns that stored instance.
 */
package ir.tapsell.mediation.billboard

import ir.tapsell.core.utils.common.di.Provider

internal class ImpressionTrackerProvider : Provider<ImpressionTracker> {
    override fun get(): ImpressionTracker = Companion.get()

    companion object {
        lateinit var instance: ImpressionTracker

        fun get(): ImpressionTracker {
            // isInitialized checks the lateinit without triggering the exception that reading it
            // unset would throw.
            if (!::instance.isInitialized) {
                instance = ImpressionTracker(
                    context = coreComponent.context(),
                    adStateNotifier = AdStateNotifierProvider.get(),
                    onboardAdsHolder = OnboardAdsHolderProvider.get(),
                    billboardConfig = BillboardConfigStoreProvider.get(),
                )
            }
            return instance
        }
    }
}
