/*
 * Holds entrance-scene keys, distance bounds and request address parts as companion constants.
 */
package com.didi.sdk.walknavigationline

class WalkNavigationConstant {
    companion object {
        // 行程中入口场景
        const val ON_TRIP_ENTRANCE = "on_trip"
        // 订单结束入口场景
        const val ORDER_END_ENTRANCE = "order_end"
        // 等车场景
        const val WAIT_PICK_ENTRANCE = "wait_pick"
        // 最小使用形态学线距离
        const val DISTANCE_MIN = 20
        // 最大使用形态学线距离
        const val DISTANCE_MAX = 400
        // 后台网络服务域名
        const val HOST = "https://api.map.example/"
        /**
         * HOST ends with a slash and this path has none in front, so joining them yields one
         * separator.
         */
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"
    }
}
