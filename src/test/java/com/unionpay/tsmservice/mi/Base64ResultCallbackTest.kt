/*
 * Builds a callback around a crypto helper and a result listener, feeds it a bundle encoded the
 * way sent does, and checks what the listener receives. The callback has to undo both layers: the
 * outer Base64 of the AES-encrypted text, then the inner Base64 of the original UTF-8 bytes. The
 * listener's bundle carries the plain text under "result" and the id 7 given to the constructor
 * under "interfaceId".
 */
package com.unionpay.tsmservice.mi

import android.os.Bundle
import android.os.IBinder
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

// The UnionPay result callback (Base64ResultCallback) decrypts and Base64-decodes the result
// and hands it to its TsmCallback with the interface id.
@RunWith(RobolectricTestRunner::class)
class Base64ResultCallbackTest {
    /**
     * Sixteen bytes make an AES-128 key; the same array keys both the encryption here and the
     * CryptoHelper.
     */
    private val key = ByteArray(16) { it.toByte() }
    /**
     * Each test gets a fresh instance, so single() sees only that test's result.
     */
    private val received = mutableListOf<Bundle>()
    private val callback = Base64ResultCallback(CryptoHelper(key), object : TsmCallback {
        override fun onResult(bundle: Bundle) {
            received += bundle
        }

        override fun onStatus(statusCode: String?, msg: String?) {}

        override fun asBinder(): IBinder? = null
    }, 7, 0.toByte())

    /** What the TSM service sends: the Base64 text of the result, AES-encrypted, in Base64. */
    private fun sent(text: String): Bundle {
        // The bare "AES" transformation uses the provider's default mode and padding, which the
        // callback's decryption has to match.
        val cipher = Cipher.getInstance("AES").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }
        val inner = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        return Bundle().apply {
            putString("result", Base64.encodeToString(cipher.doFinal(inner.toByteArray()), Base64.DEFAULT))
        }
    }

    @Test
    fun resultIsDecodedAndHandedOnWithTheInterfaceId() {
        callback.onResult(sent("""{"cardNumber":"6200"}"""))

        assertEquals("""{"cardNumber":"6200"}""", received.single().getString("result"))
        assertEquals(7, received.single().getInt("interfaceId"))
    }

    // The decoded bytes are read with Constants.utf8Charset.
    @Test
    fun multiByteTextDecodesAsUtf8() {
        // These characters take three bytes each in UTF-8, so decoding the inner bytes with a
        // single-byte charset would not give the same text back.
        callback.onResult(sent("""{"issuerName":"银联测试银行"}"""))

        assertEquals("""{"issuerName":"银联测试银行"}""", received.single().getString("result"))
    }
}
