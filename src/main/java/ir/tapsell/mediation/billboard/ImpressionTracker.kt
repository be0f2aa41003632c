/*
 * Fires each onboard ad's impression once the ad can be shown. trackImpression skips ids already
 * triggered and looks the ad up in the holder. If the ad is showable, it records the id and
 * invokes the impression callback unless that ad's lifecycle state is already completed. Otherwise
 * it rechecks after the configured interval (500 ms by default), hopping from the CPU executor
 * back to the UI thread.
 */
package ir.tapsell.mediation.billboard

import android.content.Context
import ir.tapsell.core.internal.cpuExecutor
import ir.tapsell.core.internal.log.Tlog
import ir.tapsell.core.internal.uiExecutor
import ir.tapsell.core.utils.common.LifecycleState
import ir.tapsell.core.utils.common.millis
import ir.tapsell.mediation.LogTag

internal class ImpressionTracker(
    private val context: Context,
    private val adStateNotifier: AdStateNotifier,
    private val onboardAdsHolder: OnboardAdsHolder,
    private val billboardConfig: BillboardConfigStore,
) {
    /**
     * Ids are added only after canShow passes, so an ad that is not yet showable keeps being
     * rechecked.
     */
    private val triggeredAdIds = ArrayList<String>()

    companion object {
        fun trackImpression(tracker: ImpressionTracker, adId: String) {
            if (!tracker.triggeredAdIds.contains(adId)) {
                val ad = tracker.onboardAdsHolder.ads[adId]
                if (ad == null) {
                    // An id missing from the holder ends tracking, with no recheck scheduled.
                    return
                }
                if (ad.canShow(tracker.context)) {
                    tracker.triggeredAdIds.add(adId)
                    val notifier = tracker.adStateNotifier
                    val lifecycleState = notifier.lifecycleStates
                        .getOrPut(adId) { LifecycleState() }
                    if (!lifecycleState.isCompleted()) {
                        Tlog.trace(BillboardLogSource, LogTag.T_SHOW, "Triggering ad impression")
                        notifier.impressionCallback.accept(adId)
                    }
                    lifecycleState.complete()
                } else {
                    // Not showable yet; check again later on the UI thread
                    cpuExecutor(
                        tracker.billboardConfig.getTime(
                            "impressionRecheckInterval",
                            millis(500)
                        )
                    ) {
                        uiExecutor { trackImpression(tracker, adId) }
                    }
                }
            }
        }
    }
}
