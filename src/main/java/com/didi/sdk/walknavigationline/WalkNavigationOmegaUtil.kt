/*
 * Reports a walking-navigation display event with an order id and one of the status codes below,
 * choosing the event name by entrance scene.
 */
package com.didi.sdk.walknavigationline

import com.didichuxing.omega.sdk.init.OmegaSDK

import java.util.HashMap

/**
 * 形态学相关埋点
 */
object WalkNavigationOmegaUtil {
    // 使用直线
    const val STATUS_RESULT_STRAIGHT_LINE = 1
    // 请求形态学路线失败了
    const val STATUS_REQUEST_FAILED = 2
    // 超过了距离限制
    const val STATUS_OVER_DISTANCE_LIMIT = 3
    // 定位失败了
    const val STATUS_LOCATION_FAILED = 4
    // 形态学路线下发了
    const val STATUS_RESULT_CURVE = 5
    // 没有结果
    const val STATUS_NO_RESULT = 6

    /**
     * 埋点
     */
    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val params = HashMap<String, Any>()
        // A null or blank order id is left out, so the event then carries only status.
        if (!orderId.isNullOrBlank()) {
            params["orderId"] = orderId
        }
        params["status"] = status
        val event = when(entranceSence) {
            // WAIT_PICK_ENTRANCE and any unknown scene fall to the generic event name.
            WalkNavigationConstant.ON_TRIP_ENTRANCE -> "map_dropoff_walk_navigation_sw"
            WalkNavigationConstant.ORDER_END_ENTRANCE -> "map_finish_walk_navigation_sw"
            else -> "map_walk_navigation_sw"
        }
        OmegaSDK.trackEvent(event, params)
    }
}
