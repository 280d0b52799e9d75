package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 首页网络响应基类
 * 用于封装首页API返回的标准响应结构
 */
open class HomeResponse<T> : BaseNetResponse() {
    /** 响应数据 */
    @JvmField
    @SerializedName("data")
    var data: T? = null
}
