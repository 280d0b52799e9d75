/*
 * Holds the message center's pluggable collaborators, any of which may be null. Callers configure
 * a Builder inside the build block. Each setter stores one collaborator and returns the builder
 * for chaining, and build copies the stored values into a new config.
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(
    // 业务方相关功能实现类
    val businessFunction: IBusinessFunction?,
    // 根据标签类型 返回数据
    val msgData: IMsgData?,
    // 卡片创建工厂
    val cardFactory: ICardFactory?,
    // 消息中心tracker事件
    val tracker: MsgTracker.ITrackerDelegate?
) {

    companion object {
        /**
         * The lambda runs against a fresh builder, so any setter left uncalled leaves its field
         * null.
         */
        inline fun build(block: Builder.() -> Unit): MsgCenterConfig {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }

    class Builder {

        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null

        fun businessFunction(businessFunction: IBusinessFunction): Builder{
            mBusinessFunction = businessFunction
            return this
        }

        fun msgData(msgData: IMsgData): Builder {
            mMsgData = msgData
            return this
        }

        fun cardFactory(cardFactory: ICardFactory): Builder {
            mCardFactory = cardFactory
            return this
        }

        fun tracker(tracker: MsgTracker.ITrackerDelegate): Builder {
            mTracker = tracker
            return this
        }

        /**
         * A setter called twice keeps the last value, and every build call returns a separate
         * config.
         */
        fun build(): MsgCenterConfig {

            return MsgCenterConfig(
                mBusinessFunction,
                mMsgData,
                mCardFactory,
                mTracker
            )
        }
    }
}
