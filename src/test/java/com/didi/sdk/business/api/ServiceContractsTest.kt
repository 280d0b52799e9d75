/*
 * Checks the service contract types. It covers the Options presets of OnlineStateServiceProvider
 * and Gson parsing of its snake_case replies. It also round-trips a rights item through a Parcel
 * and the whole reply through Java serialization, parses the record config on a worker thread, and
 * checks that both intent lambdas tag an intent with the owner's order id.
 */
package com.didi.sdk.business.api

import android.content.Intent
import android.os.Parcel
import com.didi.sdk.business.broadorder.RequestOrderCardCallback
import com.didi.sdk.business.broadorder.RequestOrderErrorIntentLambda
import com.didi.sdk.business.broadorder.RequestOrderResponseIntentLambda
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The service contracts: online-state presets and replies, the record config and the intent lambdas. */
@RunWith(RobolectricTestRunner::class)
class ServiceContractsTest {
    @Test
    fun onlineStateOptionsPresetsAndGsonReplies() {
        // createOnline sets the online flag with CODE_ONE, createOffline forces offline with the
        // flag cleared, and copyOf keeps the closeable setting of the no-prompt preset.
        val online = OnlineStateServiceProvider.Options.createOnline()
        assertTrue(online.isOnlineFlag)
        assertEquals(OnlineStateServiceProvider.Code.CODE_ONE, online.code)
        val offline = OnlineStateServiceProvider.Options.createOffline()
        assertTrue(offline.isForceOffline && !offline.isOnlineFlag)
        assertTrue(OnlineStateServiceProvider.Options.copyOf(OnlineStateServiceProvider.Options.createNoPrompt()).isCloseable)

        // The snake_case JSON keys are expected on camelCase properties: is_online becomes
        // isOnline and need_offline becomes needOffline.
        val status = Gson().fromJson("""{"is_online":1,"data":{"need_offline":1}}""",
            OnlineStateServiceProvider.GetOnlineStatusResponse::class.java)
        assertEquals(1, status.isOnline)
        assertEquals(1, status.data.needOffline)
        val set = Gson().fromJson("""{"errno":0,"data":{"title":"t","rights_recommend":[{"activity_id":"a1","h5_display_ratio":0.5}]}}""",
            OnlineStateServiceProvider.SetOnlineStatusResponse::class.java)
        // In the set reply, the JSON data object becomes interceptData, and activity_id becomes
        // the item's id.
        val rights = set.interceptData.rightsRecommend[0]
        val parcel = Parcel.obtain()
        rights.writeToParcel(parcel, 0)
        // Rewinding is needed because writing leaves the position at the end, and CREATOR reads
        // from the current position.
        parcel.setDataPosition(0)
        val copy = OnlineStateServiceProvider.SetOnlineStatusResponse.RightsRecommend.CREATOR.createFromParcel(parcel)
        assertEquals("a1", copy.id)
        // A delta of 0 requires the float to come back exactly as 0.5.
        assertEquals(0.5f, copy.h5DisplayRatio, 0f)

        // The reply with its rights items goes through Java serialization, as a Bundle extra does.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(set) }.toByteArray()
        // readObject succeeds only if every object in the reply, the rights items included, was
        // serializable when written; otherwise writeObject throws NotSerializableException.
        val restored = ObjectInputStream(bytes.inputStream()).readObject() as OnlineStateServiceProvider.SetOnlineStatusResponse
        assertEquals("a1", restored.interceptData.rightsRecommend[0].id)
    }

    @Test
    fun recordConfigParsedFromJsonOffTheMainThread() {
        var config: RecordServiceProvider.AudioRecordConfig? = null
        // fromJson2 runs on its own thread. join both waits for it and makes the assignment to
        // config visible to this thread before the reads below.
        val worker = Thread { config = RecordServiceProvider.AudioRecordConfig.fromJson2("""{"upload_url":"u","max_retry":2,"prolonged_duration":3}""") }
        worker.start()
        worker.join()
        assertEquals("u", config!!.uploadUrl)
        assertEquals(2, config!!.maxUploadRetry)
        // prolonged_duration 3 becomes 3000, and the default is 600_000.
        assertEquals(3000, config!!.prolongedRecordTime)
        assertEquals(600_000, RecordServiceProvider.AudioRecordConfig.createDefault().prolongedRecordTime)
    }

    @Test
    fun intentLambdasTagTheOrder() {
        val owner = RequestOrderCardCallback("o9")
        // Both lambdas put the owner's id, o9, under param_serial_strive_oid and return the intent
        // they were given.
        assertEquals("o9", RequestOrderErrorIntentLambda(owner).invoke(Intent()).getStringExtra("param_serial_strive_oid"))
        assertEquals("o9", RequestOrderResponseIntentLambda(owner).invoke(Intent()).getStringExtra("param_serial_strive_oid"))
    }
}
