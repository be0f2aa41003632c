/*
 * Robolectric tests for billboard image elements and impression reporting. Each test instance
 * starts the core against an AdBackend server and serves images from a second MockWebServer. It
 * builds ImageElements whose downloads hit that server. Image and error results reach views
 * through the main looper, so checks wait with awaitOnMain. Impression tests install a callback
 * that records reported ad ids and register "ad" as an onboard ad first.
 */
package ir.tapsell.mediation.billboard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.PowerManager
import android.widget.ImageView
import ir.tapsell.core.CoreConfigHolder
import ir.tapsell.core.awaitOnMain
import ir.tapsell.core.drainCpu
import ir.tapsell.core.startCore
import ir.tapsell.mediation.billboard.ad.draw.Placeholder
import ir.tapsell.mediation.billboard.ad.draw.animation.Animation
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.shape.Shape
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility
import ir.tapsell.mediation.billboard.ad.element.OnClick
import ir.tapsell.stubs.AdBackend
import java.util.concurrent.TimeUnit
import java.util.function.Consumer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BillboardTest {
    private val backend = MockWebServer().apply { dispatcher = AdBackend() }
    private val images = MockWebServer()
    /**
     * Every element in a test uses this same url, which is what lets downloads be shared.
     */
    private val url = images.url("/image.png").toString()
    /**
     * Runs during construction, after backend exists, so the holders are reset before any element
     * is made.
     */
    private val app = RuntimeEnvironment.getApplication().also { startCore(backend) }
    /**
     * Ad ids handed to the impression callback, in the order they arrive.
     */
    private val reported = ArrayList<String>()

    @After
    fun stopServers() {
        backend.shutdown()
        images.shutdown()
    }

    /**
     * The default 404 response makes an element built without its own response fail its download.
     */
    private fun element(response: MockResponse = MockResponse().setResponseCode(404).setBody("missing"), animations: List<Animation> = emptyList()): ImageElement {
        // Enqueued responses are served in order, one per image request that reaches the server.
        images.enqueue(response)
        // Positional arguments: tag "tag", ad id "ad" (seen later in the error log), no disappear
        // time, not repeatable, then url, scale, an 8-pixel corner radius and a red placeholder.
        return ImageElement(
            "tag", "ad", Size(), Position(), Visibility(), TriggerTime(), null, false, OnClick(), animations,
            url, ContentScale.FIT_CENTER, Shape(8f), Placeholder(Color.RED)
        )
    }

    @Test
    fun imageElementShowsDownloadedImage() {
        // setupView returns with the placeholder showing; the download completes later.
        val view = element(MockResponse().setBody("image bytes")).setupView(app) as ImageView
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.scaleType)
        assertTrue(view.clipToOutline && view.outlineProvider is ShapeOutlineProvider)
        assertEquals(Color.RED, (view.background as ColorDrawable).color)
        awaitOnMain { view.drawable != null }
        // Once the image is set, the red placeholder background is cleared.
        assertNull(view.background)
    }

    @Test
    fun failedDownloadHidesPlaceholderAndLogs() {
        val element = element()
        // Lets queued start-up work finish; evictAll then empties the pool, so the single idle
        // connection counted below can only be the image request's.
        drainCpu()
        val pool = element.imageDownloader.httpClient.connectionPool().apply { evictAll() }
        val view = element.setupView(app) as ImageView
        awaitOnMain { view.background == null }
        assertNull(view.drawable)
        // One idle connection means the failed 404 response was closed and its connection returned
        // to the pool.
        assertEquals(1, pool.idleConnectionCount())
        assertFalse(element.imageDownloader.calls.containsKey(url))
        // The message includes the ad id line that LogcatLogHandler appends.
        assertTrue(ShadowLog.getLogsForTag("Billboard, Utils").any { it.msg.contains("Element error.\n  Ad Id: ad") })
    }

    @Test
    fun runningDownloadIsSharedAndCancelledOnDestroy() {
        // NO_RESPONSE keeps the first download hanging, so the second element finds it still
        // running.
        val first = element(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        first.setupView(app)
        // Its own empty 200 response stays unserved, because this element joins the running call.
        val second = element(MockResponse()).setupView(app)
        images.takeRequest()
        // No second request within 300 ms: both views share one download.
        assertNull(images.takeRequest(300, TimeUnit.MILLISECONDS))
        val call = first.imageDownloader.calls.getValue(url)
        // Destroying the first element cancels the shared call and drops it from calls.
        first.onDestroy()
        assertTrue(call.isCanceled)
        assertFalse(first.imageDownloader.calls.containsKey(url))
        // The second view, still waiting on that call, also loses its placeholder.
        awaitOnMain { second.background == null }
    }

    @Test
    fun appearTellsListenerAndAnimates() {
        // Alpha animates from 0 to 0.5 over 100 ms.
        val element = element(animations = listOf(Animation("alpha", 0f, 0.5f, 100)))
        val view = element.setupView(app)
        var appeared = false
        // The listener is expected to run before onAppear returns.
        element.onAppear(app) { appeared = true }
        assertTrue(appeared)
        // Advancing the main looper 200 ms, past the 100 ms animation, leaves alpha at its end
        // value.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(0.5f, view.alpha)
    }

    private fun impressionCallback(): AdIdImpressionCallback {
        AdStateNotifierProvider.get().impressionCallback = Consumer { reported.add(it) }
        // Only ids present in OnboardAdsHolder are expected to be reported.
        OnboardAdsHolderProvider.get().ads["ad"] = OnboardAd()
        return AdIdImpressionCallback(ImpressionTrackerProvider.get())
    }

    @Test
    fun impressionIsReportedOnceForKnownAds() {
        val callback = impressionCallback()
        // Only the first "ad" is expected to count: the repeat and the unregistered id are
        // dropped.
        listOf("ad", "ad", "unknown").forEach(callback)
        assertEquals(listOf("ad"), reported)
    }

    @Test
    fun impressionWaitsForInteractiveScreen() {
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        // With the screen off, OnboardAd.canShow returns false.
        power.setIsInteractive(false)
        // A 20 ms recheck interval in the stored SDK config keeps the retry wait short.
        CoreConfigHolder.get().update(mapOf("impressionRecheckInterval" to 20))
        impressionCallback()("ad")
        assertTrue(reported.isEmpty())
        power.setIsInteractive(true)
        // After the screen turns interactive, a later recheck is expected to report "ad" exactly
        // once.
        awaitOnMain { reported == listOf("ad") }
    }
}
