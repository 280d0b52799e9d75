package com.unionpay.tsmservice

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.unionpay.tsmservice.data.Amount
import com.unionpay.tsmservice.data.MessageDetail
import com.unionpay.tsmservice.data.SeAppDetail
import com.unionpay.tsmservice.data.TransactionDetail
import com.unionpay.tsmservice.mi.AppID
import com.unionpay.tsmservice.mi.data.NinePatchInfo
import com.unionpay.tsmservice.mi.data.UpdateInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.unionpay.tsmservice.mi.data.MessageDetail as MiMessageDetail
import com.unionpay.tsmservice.mi.data.SeAppDetail as MiSeAppDetail
import com.unionpay.tsmservice.mi.data.TransactionDetail as MiTransactionDetail

// The UnionPay Parcelable creators read back what their models wrote to a Parcel.
@RunWith(RobolectricTestRunner::class)
class ParcelCreatorsTest {

    private fun <T> readBack(model: Parcelable, creator: Parcelable.Creator<*>): T {
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        return (creator.createFromParcel(parcel) as T).also { parcel.recycle() }
    }

    @Test
    fun eachCreatorReadsBackItsModel() {
        val amount: Amount = readBack(Amount("CNY", "12.50"), Amount.CREATOR)
        assertEquals(listOf("CNY", "12.50"), listOf(amount.currencyCode, amount.amount))
        val message: MessageDetail = readBack(MessageDetail("m-1", "hello"), MessageDetail.CREATOR)
        assertEquals(listOf("m-1", "hello"), listOf(message.messageId, message.content))
        val app: SeAppDetail = readBack(SeAppDetail("A000000333", "Card"), SeAppDetail.CREATOR)
        assertEquals(listOf("A000000333", "Card"), listOf(app.appAid, app.appName))
        val trans: TransactionDetail = readBack(TransactionDetail("o-1", "3.00"), TransactionDetail.CREATOR)
        assertEquals(listOf("o-1", "3.00"), listOf(trans.orderNo, trans.amount))

        val miMessage: MiMessageDetail = readBack(MiMessageDetail("m-2", "hi"), MiMessageDetail.CREATOR)
        assertEquals(listOf("m-2", "hi"), listOf(miMessage.messageId, miMessage.content))
        val miApp: MiSeAppDetail = readBack(MiSeAppDetail("A000000334", "Bus"), MiSeAppDetail.CREATOR)
        assertEquals(listOf("A000000334", "Bus"), listOf(miApp.appAid, miApp.appName))
        val miTrans: MiTransactionDetail = readBack(MiTransactionDetail("o-2", "4.00"), MiTransactionDetail.CREATOR)
        assertEquals(listOf("o-2", "4.00"), listOf(miTrans.orderNo, miTrans.amount))
        val update: UpdateInfo = readBack(UpdateInfo("force", "https://tsm.example/u"), UpdateInfo.CREATOR)
        assertEquals(listOf("force", "https://tsm.example/u"), listOf(update.type, update.downloadUrl))
        val patch: NinePatchInfo = readBack(NinePatchInfo(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), byteArrayOf(1, 2)), NinePatchInfo.CREATOR)
        assertEquals(listOf(3, 2), listOf(patch.bitmap.width, patch.bitmap.height))
        assertArrayEquals(byteArrayOf(1, 2), patch.chunk)
        val appId: AppID = readBack(AppID("id-1", "key-1"), AppID.CREATOR)
        assertEquals(listOf("id-1", "key-1"), listOf(appId.appId, appId.appKey))
    }
}
