/*
 * Wraps an ImpressionTracker as a function that tracks each ad id given.
 */
package ir.tapsell.mediation.billboard

internal class AdIdImpressionCallback(private val tracker: ImpressionTracker) : (String) -> Unit {
    override fun invoke(adId: String) {
        ImpressionTracker.trackImpression(tracker, adId)
    }
}
