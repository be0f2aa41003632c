/*
 * Declares accessors for the core's shared objects so that other modules can reach them through
 * one interface. For example, the billboard code holds an implementation in coreComponent and
 * takes its CoreConfig from there. The interface itself fixes only the returned types, not whether
 * a call builds a new object or returns a cached one.
 */
package ir.tapsell.core.di

import android.content.Context
import ir.tapsell.core.LogcatLogHandler
import ir.tapsell.core.TapsellConfigProvider
import ir.tapsell.core.WorkManagerInitChecker
import ir.tapsell.core.internal.CoreConfig
import ir.tapsell.core.internal.CoreLifecycle
import ir.tapsell.core.internal.TapsellStorage
import ir.tapsell.core.internal.task.TaskScheduler
import ir.tapsell.core.moshi.TapsellMoshi
import ir.tapsell.core.network.ServiceGenerator
import ir.tapsell.core.network.model.DeviceInfoModelProvider
import ir.tapsell.core.user.UserIdProvider
import ir.tapsell.core.utils.ApplicationInfoHelper
import ir.tapsell.core.utils.DeviceIdHelper
import ir.tapsell.core.utils.DeviceInfoHelper
import ir.tapsell.core.utils.GoogleServicesHelper
import okhttp3.OkHttpClient

internal interface CoreComponent {
	fun applicationInfoHelper(): ApplicationInfoHelper
	fun context(): Context
	fun coreLifecycle(): CoreLifecycle
	fun deviceIdHelper(): DeviceIdHelper
	fun deviceInfoHelper(): DeviceInfoHelper
	fun deviceInfoModelProvider(): DeviceInfoModelProvider
	fun googleServicesHelper(): GoogleServicesHelper
	fun logcatLogHandler(): LogcatLogHandler
	fun okhttpClient(): OkHttpClient
	fun serviceGenerator(): ServiceGenerator
	/**
	 * Returns the CoreConfig holding app id, base URL and the stored SDK config;
	 * BillboardConfigStoreProvider builds its store on this.
	 */
	fun tapsellConfig(): CoreConfig
	/**
	 * Returns the TapsellConfigProvider whose start fetches that SDK config into the CoreConfig
	 * above.
	 */
	fun tapsellConfigProvider(): TapsellConfigProvider
	fun tapsellMoshi(): TapsellMoshi
	fun tapsellStorage(): TapsellStorage
	fun taskScheduler(): TaskScheduler
	/**
	 * Returns the UserIdProvider; its userId stays empty until a fetch has stored one, as start's
	 * emptiness check assumes.
	 */
	fun userIdProvider(): UserIdProvider
	fun workManagerInitChecker(): WorkManagerInitChecker
}
