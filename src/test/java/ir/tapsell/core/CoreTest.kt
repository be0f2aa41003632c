/*
 * Robolectric tests for core start-up against a MockWebServer driven by AdBackend. Each test calls
 * start, which resets the cached holders and runs CoreInitializer as a host app would. It then
 * records whether CoreLifecycle reports WorkManager ready. Network and config work runs on the
 * single CPU thread, so tests call drainCpu before checking results. The top-level helpers here
 * are shared with BillboardTest.
 */
package ir.tapsell.core

import android.os.Looper
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import ir.tapsell.core.internal.CoreConfig
import ir.tapsell.core.internal.TapsellStorage
import ir.tapsell.core.internal.cpuExecutor
import ir.tapsell.core.moshi.TapsellMoshi
import ir.tapsell.core.utils.common.millis
import ir.tapsell.stubs.AdBackend
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CoreTest {
	private val backend = AdBackend()
	private val server = MockWebServer().apply { dispatcher = backend }
	private val app = RuntimeEnvironment.getApplication()
	/**
	 * SDK config key whose value getTime reads; default is what an absent key yields.
	 */
	private val interval = "impressionRecheckInterval"
	private val default = 5L.millis()
	private var lifecycleTold = false

	@After
	fun stopServer() = server.shutdown()

	private fun start(workManager: Boolean = true) {
		startCore(server, workManager)
		// Queued after startCore: it runs at once if WorkManager was already marked ready,
		// otherwise only when workManagerInitialized runs.
		CoreLifecycleHolder.get().waitForWorkManager { lifecycleTold = true }
	}

	@Test
	fun startTellsLifecycleWhenWorkManagerIsReady() {
		// The test expects the ready mark to be set before start returns, so lifecycleTold is
		// already true.
		start()
		assertTrue(lifecycleTold)
	}

	@Test
	fun startChecksThreeTimesThenLogsErrorWithoutWorkManager() {
		val started = System.currentTimeMillis()
		start(workManager = false)
		// Idles the main looper while waiting for the error under the joined tags T_TAPSELL and
		// T_INIT.
		awaitOnMain { ShadowLog.getLogsForTag("Tapsell, Init").any { it.msg.startsWith("WorkManager is needed by") } }
		assertTrue(System.currentTimeMillis() - started >= 3900)
		assertEquals(2, WorkManagerInitCheckerHolder.get().retryCount)
		assertFalse(lifecycleTold)
	}

	@Test
	fun startFetchesAndStoresUserId() {
		// Set before start because the device id is read when the user-info post runs. AdBackend
		// joins the app-id header and deviceId with a colon.
		Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
		start()
		// Waits for the user-id fetch queued on the CPU thread before this marker.
		drainCpu()
		assertEquals("app:device", UserIdProviderHolder.get().userId)
		// A fresh store reads SharedPreferences, showing the id was persisted, not only kept in
		// memory.
		assertEquals("app:device", UserIdStore(TapsellStorage(app)).id)
	}

	@Test
	fun storedUserIdSkipsRequest() {
		// Stored before start, so UserIdProvider.start returns without posting.
		UserIdStore(TapsellStorage(app)).id = "kept"
		start()
		// The one expected request is the config fetch; a user-info post would arrive as a second.
		server.takeRequest()
		// No request within 300 ms means no user-info post was sent.
		assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
		assertEquals("kept", UserIdProviderHolder.get().userId)
	}

	@Test
	fun startFetchesAndKeepsSdkConfig() {
		// Served for GET /api/v1/sdk-config/app; an app id with no entry gets a 404.
		backend.configs["app"] = mapOf(interval to 1234)
		start()
		drainCpu()
		// A new CoreConfig over the same preferences shows the map reached storage as JSON.
		val reread = CoreConfig(TapsellMoshi(), TapsellStorage(app))
		// 1234 comes back from JSON as a Double and getTime turns it into Time(1234); the absent
		// key gives the default.
		assertEquals(1234L.millis(), reread.getTime(interval, default))
		assertEquals(default, reread.getTime("absent", default))
	}

	@Test
	fun failedSdkConfigFetchKeepsStoredConfig() {
		// Stored before start. AdBackend has no config for "app", so it answers 404, the body is
		// null, update is skipped, and 77 survives.
		CoreConfig(TapsellMoshi(), TapsellStorage(app)).update(mapOf(interval to 77))
		start()
		drainCpu()
		assertEquals(77L.millis(), CoreConfigHolder.get().getTime(interval, default))
	}
}

// Starts the library as a host app would, after emptying the holders that Robolectric keeps.
internal fun startCore(backend: MockWebServer, workManager: Boolean = true) {
	(listOf("TapsellStorage", "CoreConfig", "CoreLifecycle", "WorkManagerInitChecker", "UserIdStore",
		"UserIdService", "ServiceGenerator", "UserIdProvider", "TapsellConfigProvider").map { "ir.tapsell.core.${it}Holder" } +
		listOf("ImpressionTracker", "AdStateNotifier", "BillboardConfigStore")
			.map { "ir.tapsell.mediation.billboard.${it}Provider" })
		.forEach { Class.forName(it).getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
	// Robolectric's shared application, used both for WorkManager and as the context passed to
	// initialize.
	val app = RuntimeEnvironment.getApplication()
	val conf = Configuration.Builder().build()
	// Installs a real WorkManagerImpl, or clears the delegate when workManager is false, so the
	// start-up check finds WorkManager present or absent.
	WorkManagerImpl.setDelegate(
		if (workManager) WorkManagerImpl(app, conf, WorkManagerTaskExecutor(conf.taskExecutor), true) else null
	)
	// App id "app" and the server's root URL, which ends in "/" as Retrofit requires.
	CoreInitializer.initialize(app, "app", backend.url("/").toString())
}

/**
 * Queues a marker on the single CPU thread and waits up to 10 s for it. Tasks run there in order,
 * so zero-delay tasks queued earlier have finished; tasks they queue later are not waited for.
 */
internal fun drainCpu() {
	val done = CountDownLatch(1)
	cpuExecutor(0L.millis()) { done.countDown() }
	assertTrue(done.await(10, TimeUnit.SECONDS))
}

/**
 * Polls up to 200 times, 50 ms apart, for about 10 s. Before each check it runs pending
 * main-looper messages, since uiExecutor posts there and Robolectric runs them only when told. The
 * final assert reports a timeout.
 */
internal fun awaitOnMain(condition: () -> Boolean) {
	repeat(200) {
		shadowOf(Looper.getMainLooper()).idle()
		if (condition()) return
		Thread.sleep(50)
	}
	assertTrue(condition())
}
