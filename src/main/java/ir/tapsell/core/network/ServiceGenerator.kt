/*
 * Builds a Retrofit implementation of a service interface on every call, reading
 * coreConfig.baseUrl at that moment and using the shared OkHttpClient and Moshi converter.
 * Retrofit rejects a base URL that does not end in "/". baseUrl throws if initialize has not set
 * it.
 */
package ir.tapsell.core.network

import ir.tapsell.core.internal.CoreConfig
import ir.tapsell.core.moshi.TapsellMoshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ServiceGenerator(
	private val okHttpClient: OkHttpClient,
	private val moshi: TapsellMoshi,
	private val coreConfig: CoreConfig
) {
	fun <T> createService(service: Class<T>): T = Retrofit.Builder()
		.baseUrl(coreConfig.baseUrl)
		.client(okHttpClient)
		.addConverterFactory(MoshiConverterFactory.create(moshi.moshi))
		.build()
		.create(service)
}
