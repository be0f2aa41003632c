/*
 * Implements CoreComponent by handing each request to the matching holder's get. As a result, each
 * holder-backed dependency is built on its first request and the cached object is returned
 * afterwards. The holders build one another on demand; for example, CoreConfigHolder pulls in the
 * Moshi and storage holders, so asking for one dependency can construct a chain of others. The
 * component keeps no state of its own, so separate instances of it still hand out the same
 * holder-cached objects.
 */
package ir.tapsell.core

import android.content.Context
import ir.tapsell.core.di.CoreComponent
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

internal class TapsellCoreComponent : CoreComponent {
	override fun applicationInfoHelper(): ApplicationInfoHelper {
		return ApplicationInfoHelperHolder.get()
	}

	override fun context(): Context {
		return ContextHolder.get()
	}

	override fun coreLifecycle(): CoreLifecycle {
		return CoreLifecycleHolder.get()
	}

	override fun deviceIdHelper(): DeviceIdHelper {
		return DeviceIdHelperHolder.get()
	}

	override fun deviceInfoHelper(): DeviceInfoHelper {
		return DeviceInfoHelperHolder.get()
	}

	override fun deviceInfoModelProvider(): DeviceInfoModelProvider {
		// Served by DeviceInfoModelProviderFactory rather than a holder, so whether calls share
		// one object is decided by that factory.
		return DeviceInfoModelProviderFactory.get()
	}

	override fun googleServicesHelper(): GoogleServicesHelper {
		return GoogleServicesHelperHolder.get()
	}

	override fun logcatLogHandler(): LogcatLogHandler {
		return LogcatLogHandlerHolder.get()
	}

	override fun okhttpClient(): OkHttpClient {
		return OkHttpClientHolder.get()
	}

	override fun serviceGenerator(): ServiceGenerator {
		return ServiceGeneratorHolder.get()
	}

	override fun tapsellConfig(): CoreConfig {
		// This is the same cached CoreConfig that UserIdProviderHolder passes into UserIdProvider.
		return CoreConfigHolder.get()
	}

	override fun tapsellConfigProvider(): TapsellConfigProvider {
		return TapsellConfigProviderHolder.get()
	}

	override fun tapsellMoshi(): TapsellMoshi {
		return TapsellMoshiHolder.get()
	}

	override fun tapsellStorage(): TapsellStorage {
		return TapsellStorageHolder.get()
	}

	override fun taskScheduler(): TaskScheduler {
		return TaskSchedulerHolder.get()
	}

	override fun userIdProvider(): UserIdProvider {
		return UserIdProviderHolder.get()
	}

	override fun workManagerInitChecker(): WorkManagerInitChecker {
		// Returns the shared checker whose retryCount WorkManagerInitTask increments across
		// attempts.
		return WorkManagerInitCheckerHolder.get()
	}
}
