/*
 * Every provider object and the companion return the same AdStateNotifier, created on the first
 * get and kept in the companion's instance.
 */
package ir.tapsell.mediation.billboard

import ir.tapsell.core.utils.common.di.Provider

internal class AdStateNotifierProvider : Provider<AdStateNotifier> {
    override fun get(): AdStateNotifier = Companion.get()

    companion object {
        var instance: AdStateNotifier? = null

        fun get(): AdStateNotifier = instance ?: AdStateNotifier().also { instance = it }
    }
}
