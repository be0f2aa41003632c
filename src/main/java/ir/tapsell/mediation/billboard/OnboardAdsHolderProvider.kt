/*
 * One shared OnboardAdsHolder for all provider objects. startCore does not clear this one, unlike
 * AdStateNotifierProvider.
 */
package ir.tapsell.mediation.billboard

import ir.tapsell.core.utils.common.di.Provider

internal class OnboardAdsHolderProvider : Provider<OnboardAdsHolder> {
    override fun get(): OnboardAdsHolder = Companion.get()

    companion object {
        var instance: OnboardAdsHolder? = null

        fun get(): OnboardAdsHolder = instance ?: OnboardAdsHolder().also { instance = it }
    }
}
