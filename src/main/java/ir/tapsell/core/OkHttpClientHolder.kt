/*
 * Hands out one OkHttpClient with default settings, shared by every Retrofit service that
 * ServiceGenerator builds.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.common.di.Provider
import okhttp3.OkHttpClient

internal object OkHttpClientHolder : Provider<OkHttpClient> {
	@JvmField
	var instance: OkHttpClient? = null

	override fun get(): OkHttpClient =
		instance ?: OkHttpClient().also { instance = it }
}
