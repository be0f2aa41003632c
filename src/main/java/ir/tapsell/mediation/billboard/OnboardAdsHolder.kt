/*
 * Ads keyed by ad id; BillboardTest registers "ad" here so that its impressions count.
 */
package ir.tapsell.mediation.billboard

internal class OnboardAdsHolder {
    val ads = HashMap<String, OnboardAd>()
}
