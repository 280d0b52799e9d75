package com.didi.sdk.business.core.home.component.viewholder.msg_new

import android.view.View
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * The base of the home page's message cards.
 */
abstract class AbsNewMsgViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /** Binds the message to the card. */
    abstract fun refresh(msgHH: HomeMsg)

    /** A tap on the card itself; a card with an action of its own overrides this. */
    open fun onMsgClick(msg: HomeMsg) {
    }
}
