/*
 * Hands out one TapsellMoshi, so ServiceGenerator's JSON converter and other users share a single
 * Moshi instance.
 */
package ir.tapsell.core

import ir.tapsell.core.moshi.TapsellMoshi
import ir.tapsell.core.utils.common.di.Provider

internal object TapsellMoshiHolder : Provider<TapsellMoshi> {
	@JvmField
	var instance: TapsellMoshi? = null

	override fun get(): TapsellMoshi =
		instance ?: TapsellMoshi().also { instance = it }
}
