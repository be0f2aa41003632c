/*
 * Lazily builds the shared CoreConfig from the Moshi and storage holders on the first get and
 * caches it in instance.
 */
package ir.tapsell.core

import ir.tapsell.core.internal.CoreConfig
import ir.tapsell.core.utils.common.di.Provider

internal object CoreConfigHolder : Provider<CoreConfig> {
	@JvmField
	var instance: CoreConfig? = null

	override fun get(): CoreConfig =
		instance ?: CoreConfig(
			TapsellMoshiHolder.get(),
			TapsellStorageHolder.get()
		).also { instance = it }
}
