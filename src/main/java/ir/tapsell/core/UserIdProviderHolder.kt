/*
 * Lazily builds the shared UserIdProvider from the lifecycle, user id service, store, scheduler
 * and config holders, and caches it in instance; assigning instance beforehand makes get return
 * that object instead.
 */
package ir.tapsell.core

import ir.tapsell.core.user.UserIdProvider
import ir.tapsell.core.utils.common.di.Provider

internal object UserIdProviderHolder : Provider<UserIdProvider> {
	@JvmField
	var instance: UserIdProvider? = null

	override fun get(): UserIdProvider =
		instance ?: UserIdProvider(
			CoreLifecycleHolder.get(),
			UserIdServiceHolder.get(),
			UserIdStoreHolder.get(),
			TaskSchedulerHolder.get(),
			CoreConfigHolder.get()
		).also { instance = it }
}
