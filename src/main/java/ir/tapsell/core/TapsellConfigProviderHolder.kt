/*
 * Hands out one TapsellConfigProvider. Its first get pulls in UserIdService, which needs
 * ContextHolder, so it must follow initialize's context step.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.common.di.Provider

internal object TapsellConfigProviderHolder : Provider<TapsellConfigProvider> {
	@JvmField
	var instance: TapsellConfigProvider? = null

	override fun get(): TapsellConfigProvider =
		instance ?: TapsellConfigProvider(
			UserIdServiceHolder.get(),
			CoreConfigHolder.get(),
			TaskSchedulerHolder.get()
		).also { instance = it }
}
