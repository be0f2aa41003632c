/*
 * Hands out one ServiceGenerator over the shared OkHttpClient, TapsellMoshi and CoreConfig.
 * Because the base URL is read on each createService call, this may be created before initialize
 * sets it.
 */
package ir.tapsell.core

import ir.tapsell.core.network.ServiceGenerator
import ir.tapsell.core.utils.common.di.Provider

internal object ServiceGeneratorHolder : Provider<ServiceGenerator> {
	@JvmField
	var instance: ServiceGenerator? = null

	override fun get(): ServiceGenerator =
		instance ?: ServiceGenerator(
			OkHttpClientHolder.get(),
			TapsellMoshiHolder.get(),
			CoreConfigHolder.get()
		).also { instance = it }
}
