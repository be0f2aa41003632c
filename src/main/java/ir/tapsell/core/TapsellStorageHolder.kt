/*
 * Hands out one TapsellStorage over the application context; get fails until CoreInitializer has
 * stored that context in ContextHolder.
 */
package ir.tapsell.core

import ir.tapsell.core.internal.TapsellStorage
import ir.tapsell.core.utils.common.di.Provider

internal object TapsellStorageHolder : Provider<TapsellStorage> {
	@JvmField
	var instance: TapsellStorage? = null

	override fun get(): TapsellStorage =
		instance ?: TapsellStorage(ContextHolder.get()).also { instance = it }
}
