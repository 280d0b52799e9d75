/*
 * Reads a stored boolean when the object is first accessed and serves it from memory for the rest
 * of the run. The init block writes the remote switch's current value, and each change its
 * listener reports, to the same key, so a new value only takes effect on the next launch.
 * allowTrack asks a second switch on each call.
 */
package com.didi.sdk.business.core.broadorder.view

import com.didi.sdk.business.api.ApolloSwitchProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.KVStorageProviderFactory

object BroadOrderResultApollo {

    private const val TAG = "BroadOrderResultApollo"

    private const val KEY_APOLLO_TOGGLE = "hhdriver_broadorder_result_notify_perf"
    private const val STORAGE_NAME_HH_BROADORDER_RESULT_NOTIFY_PERF = "storage_name_hh_broadorder_result_notify_perf"
    private const val KEY_STORAGE_HH_BROADORDER_RESULT_NOTIFY_PERF = "key_storage_hh_broadorder_result_notify_perf"

    private val resultNotifyPerfStorage = KVStorageProviderFactory.getInstance().getStorage(STORAGE_NAME_HH_BROADORDER_RESULT_NOTIFY_PERF)

    // 本次开关状态取自上次存储的值，运行期间保存在内存中不再变化
    private var perfEnabled = resultNotifyPerfStorage.getBoolean(KEY_STORAGE_HH_BROADORDER_RESULT_NOTIFY_PERF, false)

    /**
     * Property initializers run before this block, so perfEnabled already holds the old stored
     * value. For example, if false is stored and the switch is now true, allow() returns false
     * this run and true next run.
     */
    init {
        BusinessLogger.getInstance().info(TAG, "本次开关状态=$perfEnabled")
        val switch = ApolloSwitchProvider.getInstance().getSwitch(KEY_APOLLO_TOGGLE, false) { toggle ->
            // 订阅阿波罗开关变化，并持久化存储，下次采用最新开关状态
            resultNotifyPerfStorage.putBoolean(KEY_STORAGE_HH_BROADORDER_RESULT_NOTIFY_PERF, toggle.allow())
            BusinessLogger.getInstance().info(TAG, "下次开关状态=${toggle.allow()}")
        }
        // 将当前的阿波罗配置写入存储，下次采用
        resultNotifyPerfStorage.putBoolean(KEY_STORAGE_HH_BROADORDER_RESULT_NOTIFY_PERF, switch.allow())
        BusinessLogger.getInstance().info(TAG, "下次开关状态=${switch.allow()}")
    }

    /**
     * 供外部调用，返回内存中的开关状态，首次使用状态可能不对
     */
    @JvmStatic
    fun allow(): Boolean {
        return perfEnabled
    }

    @JvmStatic
    fun allowTrack(): Boolean {
        val switchTrack = ApolloSwitchProvider.getInstance().getSwitch("hhdriver_broadorder_result_notify_perf_track", false)
        return switchTrack.allow()
    }

}
