/*
 * Starts the core in a fixed order. The context comes first because the holders fetched afterwards
 * build on ContextHolder. Then come app id and base URL, the WorkManager check, and finally the
 * config and user-id fetches that read them.
 */
package ir.tapsell.core

import android.content.Context

object CoreInitializer {
	fun initialize(context: Context, appId: String, baseUrl: String) {
		ContextHolder.instance = context.applicationContext
		CoreConfigHolder.get().also {
			it.appId = appId
			it.baseUrl = baseUrl
		}
		WorkManagerInitTask(WorkManagerInitCheckerHolder.get())()
		TapsellConfigProviderHolder.get().start()
		UserIdProviderHolder.get().start()
	}
}
