/*
 * A single unsynchronised slot shared by every caller, where the last write wins.
 */
package com.kf.universal.base.omega

import com.kf.universal.open.param.UniversalPayParams

/**
 * The pay params of the payment in progress, null when there is none.
 */
object PayParamsHolder {
    var payParams: UniversalPayParams? = null
}
