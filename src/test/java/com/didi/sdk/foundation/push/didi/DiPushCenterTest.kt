/*
 * Exercises DiPushCenter under Robolectric after the application start has already initialised it.
 * DriverInfoService login and logout drive the TPushController transport, and incoming messages
 * are injected through DPushManager.deliver as encoded Wire messages. Registered listeners receive
 * decoded models, sendMessage records into the transport's sent list, and connection changes
 * appear as a notification and as link-state broadcasts. These instances stay alive across the
 * tests of a run, so each test unregisters what it registered and @After logs out.
 */
package com.didi.sdk.foundation.push.didi

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.AppPushMessageReq
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.DmcMsgReq
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.order.DriverNewOrderComingPushListener
import com.didi.sdk.foundation.push.didi.listener.order.OrderCancelledPushListener
import com.didi.sdk.foundation.push.didi.listener.order.OrderStriveFailPushListener
import com.didi.sdk.foundation.push.didi.listener.order.OrderStriveSucceedPushListener
import com.didi.sdk.foundation.push.didi.listener.order.OrderStrivenPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tpush.contrl.TPushController
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.squareup.wire.Message
import com.squareup.wire.Wire
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push: DriverApp's start inits DiPushCenter; login connects through the push
 * transport, which delivers incoming messages and keeps what is sent.
 */
@RunWith(RobolectricTestRunner::class)
class DiPushCenterTest {
    /**
     * The shared transport instance, read for isConnected and for the list of sent messages.
     */
    private val tpush = TPushController.getInstance()

    @After
    fun logout() {
        // Logging out after every test keeps a login, and the connection it opens, from carrying
        // into the next test.
        DriverInfoService.getInstance().logout()
    }

    /**
     * Passes the numeric value of the message type together with the message encoded by Wire, the
     * form in which pushes arrive.
     */
    private fun deliver(type: MsgType, msg: Message) = DPushManager.getInstance().deliver(type.value, msg.toByteArray())

    /**
     * Builds a common message from a numeric type and a JSON body string.
     */
    private fun common(type: Int, msg: String) = CommonMsgReq.Builder().type(type).msg(msg).build()

    /**
     * Reads every notification currently posted, through the shadow NotificationManager.
     */
    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    // Init registers the inner listeners; a login starts push once, a logout stops it.
    @Test
    fun initRegistersListenersAndLoginStartsThePushOnce() {
        // These receivers already exist before the test body runs, so init must have registered
        // them.
        val types = DPushManager.getInstance().receivers().map { it.pushType }
        assertTrue(types.containsAll(listOf(MsgType.kMsgTypeCommonMsgReq, MsgType.kMsgTypeHhCommonMsgReq,
            MsgType.kMsgTypeDmcMsgReq, MsgType.kMsgTypeHhDmcMsgReq).map { it.value }))
        val starts = mutableListOf<Boolean>()
        val onStart = object : OnStartPushListener {
            override fun onStartPush(isOffline: Boolean) { starts.add(isOffline) }
        }
        DiPushCenter.registerOnStartPushListener(onStart)
        // start alone, without a login, leaves the transport disconnected.
        DiPushCenter.start()
        assertFalse(tpush.isConnected)

        DriverInfoService.getInstance().login("d1", "token")
        // A second login with the same driver does not start push again: starts holds exactly one
        // entry, with isOffline false.
        DriverInfoService.getInstance().login("d1", "token")
        assertTrue(tpush.isConnected)
        assertEquals(listOf(false), starts)

        DriverInfoService.getInstance().logout()
        assertFalse(tpush.isConnected)
        // Logout both disconnects and clears the connection notification.
        assertTrue(notifications().isEmpty())
        DiPushCenter.unregisterOnStartPushListener(onStart)
    }

    // Common messages reach the SFC listener of their type; no order id or bad JSON reaches none.
    @Test
    fun commonMessagesReachTheSfcListenerOfTheirType() {
        val cancelled = mutableListOf<OrderCancelModel>()
        val paid = mutableListOf<OrderPaidModel>()
        val travel = mutableListOf<TravelCancelModel>()
        val listeners = listOf(OrderCancelledDiPushListener { cancelled.add(it) },
            OrderPayMsgDiPushListener { paid.add(it) }, TravelCancelMsgDiPushListener { travel.add(it) })
        listeners.forEach { DiPushCenter.registerCommonPushListener(it) }

        deliver(MsgType.kMsgTypeCommonMsgReq, common(13, """{"oid":"o1","text":"cancel","tts":"say"}"""))
        // Type 303 arrives on the Hh common channel but still reaches the paid listener.
        deliver(MsgType.kMsgTypeHhCommonMsgReq, common(303, """{"oid":"o2"}"""))
        deliver(MsgType.kMsgTypeCommonMsgReq, common(3300, """{"travel_id":"t3","text":"gone"}"""))
        // Each of these three lacks the id field or is not JSON at all, so the listener lists stay
        // at one entry each.
        deliver(MsgType.kMsgTypeCommonMsgReq, common(13, """{"text":"no oid"}"""))
        deliver(MsgType.kMsgTypeCommonMsgReq, common(303, "not json"))
        deliver(MsgType.kMsgTypeCommonMsgReq, common(3300, """{"text":"no travel"}"""))

        // The models are compared by equality, so every field taken from the JSON must match.
        assertEquals(listOf(OrderCancelModel("o1", "cancel", "say")), cancelled)
        assertEquals(listOf(OrderPaidModel("o2")), paid)
        assertEquals(listOf(TravelCancelModel("t3", "gone")), travel)
        listeners.forEach { DiPushCenter.unregisterCommonPushListener(it) }
    }

    // A DMC message of type 991004 reaches the service-loaded record receiver.
    @Test
    fun recordDmcMessageStoresTheRecordIdOfTheOrder() {
        // Only the 991004 message stores its record_id against its oid. The 991005 message has the
        // same fields and stores nothing, so the receiver selects by type.
        deliver(MsgType.kMsgTypeDmcMsgReq, DmcMsgReq.Builder().type(991004).data("""{"oid":"o9","record_id":"r9"}""").build())
        deliver(MsgType.kMsgTypeDmcMsgReq, DmcMsgReq.Builder().type(991005).data("""{"oid":"o8","record_id":"r8"}""").build())

        assertEquals("r9", OrderCacheManager.getInstance().getRecordId("o9"))
        assertNull(OrderCacheManager.getInstance().getRecordId("o8"))
    }

    // Each order push reaches a subclass of its listener, decoded as its message class.
    @Test
    fun orderPushesReachTheirListenerDecoded() {
        val got = mutableListOf<String>()
        val listeners = listOf(
            object : OrderStrivenPushListener() { override fun onMessageReceived(msg: OspreyOrderStrivedReq) { got.add("striven " + msg.oid) } },
            object : OrderStriveSucceedPushListener() { override fun onMessageReceived(msg: OspreyOrderStriveSuccReq) { got.add("succeeded " + msg.oid) } },
            object : OrderStriveFailPushListener() { override fun onMessageReceived(msg: OspreyOrderStriveFailReq) { got.add("failed " + msg.oid) } },
            object : OrderCancelledPushListener() { override fun onMessageReceived(msg: DriverOrderCancelledReq) { got.add("cancelled " + msg.oid) } },
            object : DriverNewOrderComingPushListener() { override fun onMessageReceived(msg: DriverNewOrderComingReq) { got.add("new " + msg.oid) } })
        listeners.forEach { DiPushCenter.registerPushListener(it) }

        val payloads = listOf(
            PushMessageType.kPushMessageTypeOspreyOrderStrivedReq to OspreyOrderStrivedReq.Builder().oid("1").build(),
            PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq to OspreyOrderStriveSuccReq.Builder().oid("2").build(),
            PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq to OspreyOrderStriveFailReq.Builder().oid("3").build(),
            PushMessageType.kPushMessageTypeDriverOrderCancelledReq to DriverOrderCancelledReq.Builder().oid("4").build(),
            PushMessageType.kPushMessageTypeDriverNewOrderComingReq to DriverNewOrderComingReq.Builder().oid("5").build())
        // Each payload is wrapped in an AppPushMessageReq whose type says how to decode it. got
        // matches the delivery order, so each listener has run before deliver returns.
        payloads.forEach { (type, payload) ->
            deliver(MsgType.kMsgTypeAppPushMessageReq,
                AppPushMessageReq.Builder().type(type).payload(payload.toByteArray().toByteString()).build())
        }

        assertEquals(listOf("striven 1", "succeeded 2", "failed 3", "cancelled 4", "new 5"), got)
        listeners.forEach { DiPushCenter.unregisterPushListener(it) }
    }

    // Each sendMessage form sends through the transport, filling the city fields, and returns the id.
    @Test
    fun sendMessageFillsTheCityAndReturnsTheMessageId() {
        // The city is set before the sends and set back right after them, so later tests do not
        // see it.
        LocationService.getInstance().setCity(5, "CN")
        val payload = "hi".encodeUtf8()
        val plain = OspreyOrderStrivedReq.Builder().oid("1").build()
        // The four forms are: a MsgType with a Wire message, an int type with a BinaryMsg, an int
        // type with encoded BinaryMsg bytes, and an int type with raw bytes.
        val ids = listOf(
            DiPushCenter.sendMessage(MsgType.kMsgTypeAppPushMessageReq, plain),
            DiPushCenter.sendMessage(7, BinaryMsg.Builder().type(1).payload(payload).build()),
            DiPushCenter.sendMessage(7, BinaryMsg.Builder().type(1).payload(payload).city_id(9L).build().toByteArray()),
            DiPushCenter.sendMessage(7, byteArrayOf(1, 2, 3)))
        LocationService.getInstance().setCity(-1, "")

        val sent = tpush.sentMessages().takeLast(4)
        // The returned ids, in order, equal the ids of the last four sent messages converted with
        // toBigInteger.
        assertEquals(sent.map { it.id.toBigInteger() }, ids)
        assertEquals(MsgType.kMsgTypeAppPushMessageReq.value, sent[0].type)
        // A plain Wire message is sent with its own type, and its bytes are unchanged.
        assertArrayEquals(plain.toByteArray(), sent[0].data)
        // Both BinaryMsg forms come out with city_id 5, location_country CN and location_cityid
        // "5"; in the third form this replaces its own city_id 9.
        val filled = BinaryMsg.Builder().type(1).payload(payload).city_id(5L).location_country("CN").location_cityid("5").build()
        assertEquals(filled, Wire().parseFrom(sent[1].data, BinaryMsg::class.java))
        assertEquals(filled, Wire().parseFrom(sent[2].data, BinaryMsg::class.java))
        // Bytes that are not a BinaryMsg are sent unchanged.
        assertArrayEquals(byteArrayOf(1, 2, 3), sent[3].data)
    }

    // On-start listeners are told; the connection notification shows and clears, the link state is broadcast.
    @Test
    fun pushStartIsToldAndTheConnectionNotificationShowsAndClears() {
        val starts = mutableListOf<Boolean>()
        val onStart = object : OnStartPushListener {
            override fun onStartPush(isOffline: Boolean) { starts.add(isOffline) }
        }
        val links = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { links.add(intent.action!!) }
        }
        DiPushCenter.registerOnStartPushListener(onStart)
        // One receiver is registered for both the online and the offline broadcasts, so links
        // collects both actions.
        DiPushCenter.registerPushOnlineReceiver(receiver)
        DiPushCenter.registerPushOfflineReceiver(receiver)
        DriverInfoService.getInstance().login("d1", "token")
        assertEquals(listOf(false), starts)
        // single() also asserts that exactly one notification is posted.
        assertEquals("Online: receiving orders", notifications().single().extras.getString(Notification.EXTRA_TITLE))

        tpush.stopPush()
        // The idle lets the state change posted by stopPush run before the notification title is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Connecting…", notifications().single().extras.getString(Notification.EXTRA_TITLE))
        // Every earlier DriverApp of this test run registered its own connection listener too.
        assertEquals(listOf("action_link_state_online", "action_link_state_offline"), links.distinct())

        DriverInfoService.getInstance().logout()
        // Logout removes the notification entirely.
        assertTrue(notifications().isEmpty())
        DiPushCenter.unregisterOnStartPushListener(onStart)
        // One unregister call removes the receiver that was registered for both actions.
        BroadcastUtil.unregister(receiver)
    }

    // An unregistered listener receives no further push.
    @Test
    fun unregisterRemovesTheListener() {
        val received = mutableListOf<Int>()
        val listener = object : AbsPushRcvDataListener() {
            // Type 42 is delivered directly with an empty payload.
            override fun getPushType() = 42
            override fun onReceive(type: Int, data: ByteArray?) { received.add(type) }
        }
        DiPushCenter.registerPushListener(listener)
        DPushManager.getInstance().deliver(42, ByteArray(0))
        DiPushCenter.unregisterPushListener(listener)
        DPushManager.getInstance().deliver(42, ByteArray(0))

        // Only the delivery made before unregistering reached the listener.
        assertEquals(listOf(42), received)
    }
}
