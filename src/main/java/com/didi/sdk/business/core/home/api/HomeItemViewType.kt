/*
 * Declares the integer view-type codes for home list items and an IntDef annotation that limits a
 * value to those codes. ItemData pairs one of these codes with an untyped payload. The numbers are
 * neither ordered nor contiguous, but each one is distinct. A new type needs an unused value, and
 * it must also be added to the IntDef list before lint accepts it for ItemViewType.
 */
package com.didi.sdk.business.core.home.api

import androidx.annotation.IntDef

class HomeItemViewType {

    /**
     * The annotated getter lets lint check that implementers return a listed code. The data
     * payload is left as Any?, so callers cast it themselves.
     */
    interface ItemData {
        @get:ItemViewType
        val type: Int
        val data: Any?
    }

    @IntDef(
        ItemViewType.TYPE_PLATFORM_RULES,
        ItemViewType.JIN_GANG_WEI,
        ItemViewType.TYPE_HEADER,
        ItemViewType.TYPE_REWARD_LIST_GROUP_TITLE,
        ItemViewType.TYPE_REWARD_BANNER_CARD,
        ItemViewType.TYPE_REWARD_CARD,
        ItemViewType.TYPE_REWARD_LIST_HEADER,
        ItemViewType.TYPE_MESSAGE_CARD_WEAK,
        ItemViewType.TYPE_MSG_CARD_SERVE_NOTICE,
        ItemViewType.TYPE_HOME_CARD,
        ItemViewType.TYPE_REWARD_WEB_CONTAINER_CARD,
        // 与车队弱消息样式一致
        ItemViewType.TYPE_MSG_CARD_NORMAL,
        ItemViewType.TYPE_LOC
    )
    /**
     * With RUNTIME retention the annotation can be read by reflection. The IntDef lint check works
     * on source either way.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        companion object {
            const val TYPE_PLATFORM_RULES = 0 //平台规则
            const val JIN_GANG_WEI = 5 //金刚位
            const val TYPE_HEADER = 7 //头部里程中枢模块
            const val TYPE_REWARD_LIST_GROUP_TITLE = 6 //激励分组
            const val TYPE_REWARD_BANNER_CARD = 8 //激励banner
            const val TYPE_REWARD_CARD = 9 //激励item
            const val TYPE_REWARD_LIST_HEADER = 11 // 激励列表的头布局
            const val TYPE_MESSAGE_CARD_WEAK = 10 //首页弱消息
            const val TYPE_MSG_CARD_SERVE_NOTICE = 14 //服务公告类型
            const val TYPE_HOME_CARD = 12 //首页loft
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 16 //首页激励web容器
            const val TYPE_MSG_CARD_WITH_PICTURE = 3
            //计入当前的loc项
            const val TYPE_LOC = 20
            //与车队弱消息样式一致
            const val TYPE_MSG_CARD_NORMAL = 21
        }
    }
}
