/*
 * Calls small library modules one by one and checks what each returns or leaves behind, with
 * Robolectric supplying the Android classes some of them need. Many results are read back through
 * two process-wide objects. One is a toggle store that tests write to steer a module's choice. The
 * other is an event store that keeps every tracked event, with its name and attributes, in order.
 * Suspend functions run under runBlocking, and work that a module hands to another thread is
 * awaited with a latch.
 */
package com.peltelin.driver.sdk

import android.content.Context
import android.content.ContextWrapper
import com.didi.casper.core.ContentMapper
import com.didi.casper.core.ContentOf
import com.didi.casper.core.ParseCards
import com.didi.casper.core.RecordFirstRenderTime
import com.didi.casper.core.activity.CACasperActivityNavigationHandlerProtocol
import com.didi.casper.core.activity.getCasperActivityNavigation
import com.didi.casper.core.HandlerRegistry
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.render.newRenderEngineInstance
import com.didi.common.MapVendorSelector
import com.didi.common.map.MapVendor
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.base.DownloadChainBuilder
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.mait.sdk.tracking.EventDispatcher
import com.didi.mait.sdk.tracking.MaitEventReporter
import com.didi.map.sdk.assistant.AssistantTextManager
import com.didi.tools.performance.PerformanceConstants
import com.didi.tools.performance.PerformanceReporter
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.tracklib.IEnvContext
import com.didichuxing.tracklib.core.BoundedQueue
import com.didichuxing.tracklib.core.GatewayConfig
import com.didichuxing.tracklib.FeatureFlags
import com.sdk.poibase.CallbackProxyHandler
import com.sdk.poibase.GsonBodySerializer
import com.sdk.poibase.MapEventTracker
import com.weltetor.speechdetect.framework.SpeechProtocol
import com.weltetor.speechdetect.framework.audio.AudioEventListener
import com.weltetor.speechdetect.framework.audio.AudioSource
import com.weltetor.speechdetect.framework.audio.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SdkLeafModulesTest {

    /**
     * Runs both before and after every test, so each test starts with no toggles set and an empty
     * event list; the assertions that read events by index or by count, such as events[0] or a
     * size of 2, rely on this.
     */
    @Before
    @After
    fun clearStores() {
        Apollo.clear()
        Omega.clear()
    }

    @Test
    fun casperCardsParseMapAndKeepTheFirstRenderTime() = runBlocking {
        // ParseCards returns a suspending block rather than the list itself, so it is invoked with
        // this coroutine scope below; the array mixes two card objects with a bare number.
        val block: suspend CoroutineScope.() -> List<com.didi.casper.core.business.model.CACasperCardModel> =
            ParseCards(JSONArray("""[{"card_id":"a","content":"hello"}, 3, {"card_id":"b"}]"""))
        val cards = block(this)
        // Only the two objects become cards, in array order; the number 3 is dropped, and the card
        // with no content is still kept.
        assertEquals(listOf("a", "b"), cards.map { it.cardId })
        assertEquals("hello", ContentOf.contentOf(cards[0]))
        // The second card has no content, so the mapper's lambda yields null and so does
        // mapContent.
        assertNull(ContentMapper { it?.content }.mapContent(cards[1]))
        val start = kotlin.jvm.internal.Ref.LongRef()
        val record = RecordFirstRenderTime(start).recordFirstRenderTime
        assertEquals(100L, record(cards[0], 100L))
        // The second call passes 200 and still returns 100: once a first render time is held,
        // later calls report it instead of their own time.
        assertEquals(100L, record(cards[1], 200L))
    }

    class Engine : CARenderEngineProtocol
    class Navigation : CACasperActivityNavigationHandlerProtocol

    @Test
    fun casperRegistryFindsHandlersAndMakesEngines() {
        // Before any registration the navigation lookup gives null.
        assertNull(getCasperActivityNavigation())
        val navigation = Navigation()
        HandlerRegistry.registerHandler(navigation, CACasperActivityNavigationHandlerProtocol::class.java)
        assertSame(navigation, getCasperActivityNavigation())
        // A second registration for the same protocol replaces the first even though a String does
        // not implement it; the lookup then yields null instead of the String or the earlier
        // handler.
        HandlerRegistry.registerHandler("not a navigation", CACasperActivityNavigationHandlerProtocol::class.java)
        assertNull(getCasperActivityNavigation())

        HandlerRegistry.registerRenderEngine("engine", Engine::class.java)
        // An engine is made from the class registered under its name, so registerRenderEngine has
        // to come before classForEngineName.
        assertTrue(newRenderEngineInstance(HandlerRegistry.classForEngineName("engine")) is Engine)
        // Both a null class and a class that is not a render engine give null rather than an
        // exception.
        assertNull(newRenderEngineInstance(null))
        assertNull(newRenderEngineInstance(String::class.java))
    }

    /**
     * A chain link that records its name when it runs, then either answers with its own result or
     * hands the request to its successor; a link that does not answer and has no successor would
     * fail at getNext()!!.
     */
    class Node(private val name: String, private val answers: Boolean, private val ran: MutableList<String>) : AbsDownloadChain() {
        val result = BundleDownloadResult()
        override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
            ran.add(name)
            return if (answers) result else getNext()!!.handle(chainRequest)
        }
    }

    @Test
    fun drnDownloadChainRunsInOrderUntilOneAnswers() = runBlocking {
        val ran = mutableListOf<String>()
        val answering = Node("second", true, ran)
        val chain = DownloadChainBuilder()
            .addChain(Node("first", false, ran))
            .addChain(answering)
            .addChain(Node("third", true, ran))
            .build()
        // The builder links the nodes in addChain order and returns the head; the second node
        // answers, so its own result object comes back and the third node never runs, as the run
        // log below shows.
        assertSame(answering.result, chain.handle(ChainRequest()))
        assertEquals(listOf("first", "second"), ran)
        // Building with no links fails instead of returning an empty chain.
        assertTrue(runCatching { DownloadChainBuilder().build() }.isFailure)
    }

    /**
     * Wraps the test application so that getPackageName reports the given name;
     * getApplicationContext returns the wrapper itself, so code that switches to the application
     * context still sees that name.
     */
    private fun contextWithPackage(pkg: String): Context =
        object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getApplicationContext(): Context = this
            override fun getPackageName(): String = pkg
        }

    @Test
    fun mapVendorComesFromThePackageAndTheToggles() {
        // The global package rule looks for the marker within the package name.
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.DIDI, contextWithPackage("com.didiglobal.rider")))
        // For this package the vendor passed in is not what comes back: with the toggle unset, the
        // result is the same default that an unknown package gets in the last case.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.TENCENT, contextWithPackage("com.sdu.didi.gsui")))
        Apollo.setToggle("didimap_android_new_map_type_toggle", true, null)
        // Turning the new-map-type toggle on changes the result for the same package, again
        // whatever vendor is passed in.
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.DIDI, contextWithPackage("com.sdu.didi.gsui")))
        // An unknown package with no requested vendor falls back to a default instead of failing
        // on null.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, contextWithPackage("com.other.app")))
    }

    @Test
    fun maitReportGoesToTheOwnersListenerAndTheAnalytics() {
        val seen = mutableListOf<String>()
        // The listener for app1 adds an attribute to the params it is given; that attribute shows
        // up on the tracked event, so the listener runs before the event is recorded and works on
        // the same params.
        EventDispatcher.registerListener("app1") { key, params -> seen.add(key); params["extra"] = 1 }
        MaitEventReporter.reportInit("app1", "1.0", false)
        // No listener is registered for "other", so seen stays at one entry while the event store
        // still gets a second event.
        MaitEventReporter.reportInit("other", "1.0", false)
        assertEquals(1, seen.size)
        val events = Omega.trackedEvents()
        assertEquals(2, events.size)
        // The key handed to the listener is the name of the tracked event.
        assertEquals(seen[0], events[0].name)
        assertEquals(1, events[0].attrs["extra"])
        assertFalse(events[1].attrs.containsKey("extra"))
    }

    @Test
    fun assistantPicksPhrasesOfAKeyOnly() {
        val manager = AssistantTextManager.getInstance()
        // An unknown key gives the EMPTY_TEXT constant rather than null.
        assertEquals(AssistantTextManager.EMPTY_TEXT, manager.randomPhrase("none"))
        manager.putPhrases("greet", listOf("hi"))
        // Putting an empty list does not clear the phrases already stored for the key, as the next
        // two checks show.
        manager.putPhrases("greet", emptyList())
        assertEquals("hi", manager.randomPhrase("greet"))
        assertTrue(manager.hasPhrases("greet"))
        // Phrases stored by key do not feed randomTextContent, which still gives null here.
        assertNull(manager.randomTextContent())
    }

    @Test
    fun performanceReportsReachTheAnalytics() {
        // Each call tracks exactly one event, in call order: the launch report under the
        // TECH_DAGGER_LAUNCH name, and the duration report under the name it is given.
        PerformanceReporter.reportLaunch(mapOf<String, Any>("stage" to 1))
        PerformanceReporter.reportDuration("cold_start", 42L)
        assertEquals(listOf(PerformanceConstants.TECH_DAGGER_LAUNCH, "cold_start"), Omega.trackedEvents().map { it.name })
        // The duration is stored under the TOTAL_COST attribute as the Long passed in.
        assertEquals(42L, Omega.trackedEvents()[1].attrs[PerformanceConstants.TOTAL_COST])
    }

    @Test
    fun trackerQueueEvictsFromTheHeadAndFlagsReadTheToggles() {
        val evicted = mutableListOf<String>()
        // Capacity 2 with an eviction callback. Adding "c" to the full queue [a, b] removes the
        // head "a", hands it to the callback and leaves [b, c].
        val queue = BoundedQueue<String>(2) { evicted.add(it) }
        listOf("a", "b", "c").forEach(queue::add)
        assertEquals(listOf("a"), evicted)
        assertEquals(listOf("b", "c"), queue.snapshot())

        GatewayConfig.configure(object : IEnvContext {
            override fun getUrlKop() = ""
            override fun getKopHeaders() = mapOf("h" to "v")
        })
        // An empty URL from the context is replaced by DEFAULT_GATEWAY_URL, while the headers are
        // returned as given.
        assertEquals(GatewayConfig.DEFAULT_GATEWAY_URL, GatewayConfig.getGatewayUrl())
        assertEquals(mapOf("h" to "v"), GatewayConfig.getKopHeaders())
        GatewayConfig.configure(object : IEnvContext {
            override fun getUrlKop() = ""
            override fun getKopHeaders(): Map<String, String>? = null
        })
        // Configuring again replaced the previous context, and a null header map comes back as
        // null, not as an empty map.
        assertNull(GatewayConfig.getKopHeaders())

        assertFalse(FeatureFlags.isLogEnabled())
        Apollo.setToggle("tracks_config_limit_map", true, mapOf("enable_log" to 1))
        // With the limits toggle on, enable_log = 1 turns logging on; the value 2 below turns it
        // off again, so the flag is not a plain non-zero check.
        assertTrue(FeatureFlags.isLogEnabled())
        Apollo.setToggle("tracks_config_limit_map", true, mapOf("enable_log" to 2))
        assertFalse(FeatureFlags.isLogEnabled())
    }

    interface Greeter { fun greet(name: String) }

    @Test
    fun poiProxyForwardsCallsAndTheMapEventIsSentOnce() {
        val greeted = mutableListOf<String>()
        val target = object : Greeter { override fun greet(name: String) { greeted.add(name) } }
        // CallbackProxyHandler forwards each method call made on the proxy to target; the proxy
        // implements only the Greeter interface.
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Greeter::class.java), CallbackProxyHandler(target)) as Greeter
        proxy.greet("poi")
        assertEquals(listOf("poi"), greeted)
        // hashCode on a proxy also goes through the handler, which returns the target's hash, so
        // the proxy and the target hash alike.
        assertEquals(target.hashCode(), proxy.hashCode())

        val tracker = MapEventTracker.getInstance()
        tracker.recordMapShow()
        tracker.reportMapElementShow()
        tracker.reportMapElementShow()
        // After recordMapShow, two element-show reports produce a single map_element_show_time
        // event: the report is sent once, and the later call adds nothing.
        assertEquals(1, Omega.trackedEvents().count { it.name == "map_element_show_time" })
    }

    @Test
    fun poiBodyIsAFormOfTheRequestFields() {
        val body = GsonBodySerializer().serialize(mapOf("city_id" to 52, "query" to "x y")).reader().readText()
        // The map becomes a form body. Pairs are joined by & in map order (mapOf keeps insertion
        // order), numbers are written as text, and the space in "x y" is encoded as +.
        assertEquals("city_id=52&query=x+y", body)
    }

    @Test
    fun speechFrameKeepsItsCodeAndText() {
        val frame = SpeechProtocol.frame("volume 50%")
        // frame prefixes the text with #11 and a comma, and parseCode reads the code "11" back
        // from the framed text.
        assertEquals("#11,volume 50%", frame)
        assertEquals("11", SpeechProtocol.parseCode(frame))
    }

    @Test
    fun speechDispatcherDeliversOnItsOwnThread() {
        val latch = CountDownLatch(1)
        // Written on the dispatcher's thread and read here only after the latch opens; countDown
        // happens-before a successful await returns, so the read sees the name.
        var thread: String? = null
        val source = object : AudioSource {
            override fun onAttach(listener: AudioEventListener?) {}
            override fun onDetach(listener: AudioEventListener?) {}
            override fun onData(event: String?, data: String?, buffer: ByteArray?, offset: Int, len: Int) {
                thread = Thread.currentThread().name
                latch.countDown()
            }
        }
        Dispatcher.dispatch(source, "audio", "x")
        // Five seconds bounds the wait in case onData is never called.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        // onData ran on the thread named msg-owner, not on the test thread that called dispatch.
        assertEquals("msg-owner", thread)
    }
}
