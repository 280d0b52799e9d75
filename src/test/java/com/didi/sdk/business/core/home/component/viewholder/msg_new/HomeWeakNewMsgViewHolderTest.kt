/*
 * Binds a HomeMsg to HomeWeakNewMsgViewHolder inside a Robolectric activity and checks texts,
 * colors, gradient background and the button's view intent. Native graphics mode makes the saved
 * screenshots real drawings. build inflates through the holder's build factory into a FrameLayout
 * set as the activity's content and attaches itemView, so the card sits in the window. refresh
 * binds a message. The fun-order flag in the BusinessConfig instance selects a second palette, and
 * @After clears it so it does not reach later tests.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg_new

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.tools.widgets.saveScreenshot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The home message card shows a message in the palette of the mode, its button opens the
 * bottom URL and a tap on the card goes to onMsgClick.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeWeakNewMsgViewHolderTest {
    /**
     * JUnit creates a fresh instance for each test, so each test also gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Built as HomeMsg(title, content, Bottom(button label, URL)).
     */
    private val msg = HomeMsg("Night bonus", "Finish 3 orders tonight for a bonus.", HomeMsg.Bottom("Details", "https://example.com/bonus"))

    @After
    fun tearDown() = BusinessConfig.getInstance().setFunOrderMode(false)

    private fun build(): HomeWeakNewMsgViewHolder {
        val root = FrameLayout(activity)
        // The root becomes the content view so the card is laid out inside the window that the
        // screenshot captures.
        activity.setContentView(root)
        val holder = HomeWeakNewMsgViewHolder.build(LayoutInflater.from(activity), root) as HomeWeakNewMsgViewHolder
        root.addView(holder.itemView)
        return holder
    }

    private fun text(holder: HomeWeakNewMsgViewHolder, id: Int) = holder.itemView.findViewById<TextView>(id)

    @Test
    fun showsMessageAndButtonOpensBottomUrl() {
        val holder = build()
        holder.refresh(msg)
        assertEquals("Night bonus", text(holder, R.id.weak_msg_title).text.toString())
        assertEquals("Finish 3 orders tonight for a bonus.", text(holder, R.id.weak_msg_content).text.toString())
        assertEquals("Details", text(holder, R.id.weak_msg_btn).text.toString())
        // Without fun-order mode, the title takes the default hh_home_msg_title color.
        assertEquals(activity.getColor(R.color.hh_home_msg_title), text(holder, R.id.weak_msg_title).currentTextColor)
        saveScreenshot("home_msg_card_default", activity.window.decorView)

        // An equal message is not bound again.
        text(holder, R.id.weak_msg_title).text = "changed"
        // copy gives a different object that is equal to msg. The kept "changed" text shows that
        // refresh compares messages by equality, not by identity.
        holder.refresh(msg.copy())
        assertEquals("changed", text(holder, R.id.weak_msg_title).text.toString())

        text(holder, R.id.weak_msg_btn).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/bonus", opened.dataString)
    }

    @Test
    fun buttonWithoutBottomUrlOpensNothing() {
        val holder = build()
        // Three clicks: before any refresh, with a Bottom whose URL is null, and with no Bottom at
        // all. The one null check shows that none of them started anything.
        text(holder, R.id.weak_msg_btn).performClick()
        holder.refresh(HomeMsg("t", "c", HomeMsg.Bottom("Go", null)))
        text(holder, R.id.weak_msg_btn).performClick()
        holder.refresh(HomeMsg("t", "c", null))
        text(holder, R.id.weak_msg_btn).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun funOrderModeTakesItsPalette() {
        // The flag is set before both build and refresh, so the palette is in place whichever of
        // them reads it.
        BusinessConfig.getInstance().setFunOrderMode(true)
        val holder = build()
        holder.refresh(msg)
        val brown = activity.getColor(R.color.color_793F03)
        assertEquals(brown, text(holder, R.id.weak_msg_title).currentTextColor)
        assertEquals(brown, text(holder, R.id.weak_msg_content).currentTextColor)
        assertEquals(brown, text(holder, R.id.weak_msg_btn).currentTextColor)
        // GradientDrawable.colors returns the gradient's colors in order, here the start color and
        // then the end color.
        val colors = (holder.itemView.background as GradientDrawable).colors!!.toList()
        assertEquals(listOf(activity.getColor(R.color.color_FFF9E5), activity.getColor(R.color.color_FEFCF7)), colors)
        saveScreenshot("home_msg_card_fun_order", activity.window.decorView)
    }

    @Test
    fun cardTapGoesToOnMsgClick() {
        var clicked: HomeMsg? = null
        // The layout is inflated without a parent, and the holder is built directly as an
        // anonymous subclass so onMsgClick can be overridden; build is not used here.
        val view = LayoutInflater.from(activity).inflate(R.layout.hh_home_layout_weak_msg_cardview, null)
        val holder = object : HomeWeakNewMsgViewHolder(view) {
            override fun onMsgClick(msg: HomeMsg) {
                clicked = msg
            }
        }
        holder.refresh(msg)
        // A click on the card's root view must pass the bound message to onMsgClick.
        view.performClick()
        assertEquals(msg, clicked)
    }
}
