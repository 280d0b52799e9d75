package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

/**
 * createCard may return null, so callers must handle a viewType that yields no card.
 */
interface ICardFactory {

    /**
     * @param parent          根布局 不用add
     * @param viewType        卡片样式 服务通知或广播
     * @param callBack        卡片与业务方交互的回调
     * @return Holder    卡片抽象类
     */
    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?

    /**
     * 消息中心与业务方交互的通道类
     */
    interface ViewHolderCallBack {

        /**
         * 消息中心运营Tab 标签未读消息数回调
         * 根据业务接口与返回数据 来处理此方法
         *
         * @param msgCount Tab Msg
         */
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
