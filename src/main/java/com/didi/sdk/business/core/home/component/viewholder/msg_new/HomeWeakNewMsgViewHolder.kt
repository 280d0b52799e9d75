/*
 * Binds a HomeMsg into a weak-message card row. refresh copies the title, text and bottom button
 * label into three text views, and it skips the rebind when an equal message is passed again. The
 * holder listens for clicks on both the button and the whole row. A button click opens the bottom
 * URL through PageRouter, and a row click goes to the base class's onMsgClick with the bound
 * message. The companion's build inflates the layout and then applies the fun-order styling, which
 * only recolours the card when that mode is on.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg_new

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.PageRouter
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.tools.utils.ShapeUtils
import com.didi.sdk.tools.widgets.KfTextView
import kotlin.jvm.JvmStatic

open class HomeWeakNewMsgViewHolder(itemView: View) : AbsNewMsgViewHolder(itemView), View.OnClickListener {
    /**
     * Holds the last message bound by refresh. onClick reads it, and refresh compares against it
     * to skip repeat binds.
     */
    private var currentMsg: HomeMsg? = null
    /**
     * These views are looked up once at construction, so the inflated layout must contain each of
     * these ids.
     */
    private val cardView = itemView.findViewById<LinearLayout>(R.id.weak_msg_card_container)
    private val titleView = itemView.findViewById<KfTextView>(R.id.weak_msg_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.weak_msg_content)
    private val btn = itemView.findViewById<KfTextView>(R.id.weak_msg_btn)

    override fun refresh(msgHH: HomeMsg) {
        // The comparison uses equals, so a message equal to the one already shown leaves the views
        // untouched.
        if (currentMsg == msgHH) {
            return
        }
        currentMsg = msgHH
        titleView.text = msgHH.mTitle
        contentView.text = msgHH.mText
        // The button shows the bottom text when it is non-empty; otherwise it is cleared, so a
        // recycled holder shows no label of an earlier message.
        if (!TextUtils.isEmpty(msgHH.mBottom?.mText)) {
            btn.text = msgHH.mBottom?.mText
        } else {
            btn.text = null
        }

    }

    /**
     * Dispatches on the clicked view's id. The button and the row share this single listener.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.weak_msg_btn) {
            val msg = currentMsg
            if (msg != null) {
                val bottom = msg.mBottom
                if (bottom != null) {
                    val url = bottom.mUrl
                    if (url != null) {
                        // The page is opened with the application context from
                        // ContextProviderService, not with the item view's context.
                        PageRouter.getInstance().openUrl(ContextProviderService.getInstance().appContext, url)
                    }
                }
            }
        } else if (v?.id == itemView.id) {
            // This throws NullPointerException if the row is clicked before refresh has bound any
            // message.
            onMsgClick(currentMsg!!)
        }
    }

    /**
     * The init block runs after the view properties above are initialised, so btn is already found
     * when the listeners are attached here.
     */
    init {
        btn.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    fun setFunOrderMsgUI() {
        // Outside fun-order mode, the method returns early and the layout's default colours and
        // backgrounds stay in place.
        if (!BusinessConfig.getInstance().isFunOrderMode()) {
            return
        }
        val context: Context = ContextProviderService.getInstance().appContext
        // 标题颜色
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        // 内容颜色
        contentView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        // link颜色
        btn.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        //设置卡片背景色
        val roundAndStrokeBg = ShapeUtils.ShapeStyle.Builder()
            .setCornerRadius(12)
            .setStrokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
            .setStrokeWidth(1)
            .setStartColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
            .setEndColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
            .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()
        com.didi.sdk.business.view.tools.ViewBackgroundHelper.applyBackground(cardView, R.drawable.hh_home_shape_home_msg_card_bg, false, roundAndStrokeBg)
        // 按钮测背景色
        val btnBg = ShapeUtils.ShapeStyle.Builder()
            .setCornerRadius(6)
            .setStrokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
            .setStrokeWidth(1)
            .setStartColor(ContextCompat.getColor(context, R.color.white))
            .setEndColor(ContextCompat.getColor(context, R.color.white))
            .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()
        com.didi.sdk.business.view.tools.ViewBackgroundHelper.applyBackground(btn, R.drawable.hh_home_shape_bg_motorcade_click_view, false, btnBg)
    }

    companion object {

        @JvmStatic
        protected val LAYOUT_ID = R.layout.hh_home_layout_weak_msg_cardview

        /**
         * Holders created by this method are already styled. A holder constructed directly gets no
         * fun-order styling unless setFunOrderMsgUI is called on it.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HHHomeListAdapter.AbsViewHolder {
            return HomeWeakNewMsgViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false)).apply {
                setFunOrderMsgUI()
            }
        }
    }
}
