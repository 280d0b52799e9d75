/*
 * Calls SignSucRewardResponseHandler.showSignSucDialog on a Robolectric FragmentActivity and
 * inspects the dialog fragment added under the tag SignSucRewardDialog. It checks the title, the
 * view intent started by the open button, removal after the close button, and the analytics events
 * with their page attribute. The show helper idles the main looper so posted work runs before the
 * fragment is looked up by tag. A destroyed activity must get neither a dialog nor any event.
 */
package com.didi.payment.sign.utils

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.view.dialog.SignSucRewardDialog
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The sign-reward popup (SignSucRewardResponseHandler.showSignSucDialog) shows the reward,
// opens its link and closes, each step tracked with the page.
@RunWith(RobolectricTestRunner::class)
class SignSucRewardResponseHandlerTest {
    /**
     * The reward's title is expected in the title view, and its link becomes the data of the
     * ACTION_VIEW intent.
     */
    private val response = SignSucDialogResponse().apply {
        reward = SignSucDialogResponse.Reward().apply {
            title = "5 yuan off your next ride"
            link = "https://reward.example/5"
        }
    }

    @Before
    fun setUp() {
        // Clears recorded analytics events so each test's event list starts empty.
        Omega.clear()
    }

    private fun show(activity: FragmentActivity): SignSucRewardDialog {
        SignSucRewardResponseHandler(activity, "sign_page").showSignSucDialog(response)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no fragment with that tag was added, so every call also asserts that
        // the dialog exists.
        return activity.supportFragmentManager.findFragmentByTag("SignSucRewardDialog") as SignSucRewardDialog
    }

    @Test
    fun popupShowsOpensItsLinkAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val dialog = show(activity)
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(response.reward!!.title, dialog.view!!.findViewById<TextView>(R.id.sign_suc_reward_title).text.toString())
        dialog.view!!.findViewById<TextView>(R.id.sign_suc_reward_open).performClick()
        // The intent is read from the activity's shadow, so the open button must start it from
        // that activity.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://reward.example/5", opened.dataString)

        // A second show adds a new dialog. Its close click, followed by a looper idle, must leave
        // no fragment under the tag.
        show(activity).view!!.findViewById<TextView>(R.id.sign_suc_reward_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SignSucRewardDialog"))

        // Event order follows the calls: each show tracks a popup _sw event, and the open and
        // close clicks each track their own _ck event.
        val events = Omega.trackedEvents()
        assertEquals(
            listOf("kf_free_code_succ_popup_sw", "kf_free_code_succ_popup_ck", "kf_free_code_succ_popup_sw", "kf_free_code_succ_popup_close_ck"),
            events.map { it.name })
        assertTrue(events.all { it.attrs["page"] == "sign_page" })
    }

    @Test
    fun destroyedActivityShowsAndTracksNothing() {
        // The activity is destroyed before the handler runs.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().destroy().get()

        SignSucRewardResponseHandler(activity, "sign_page").showSignSucDialog(response)

        assertNull(activity.supportFragmentManager.findFragmentByTag("SignSucRewardDialog"))
        assertTrue(Omega.trackedEvents().isEmpty())
    }
}
