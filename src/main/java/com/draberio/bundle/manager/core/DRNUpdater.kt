/*
 * Looks up one bundle by name and, only when the reply has code 0 and data, asks
 * GetBundleProcessor to get that bundle and logs its result.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.log.DRNLogger
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.repo.BundleRepository

object DRNUpdater {

    /** 异步检查单一bundle版本， 选择是否更新 */
    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val response = BundleRepository().requestSingleBundle(bundleName, "")
        if (response != null && response.code == 0) {
            // Null data gives a null bundle, so the let block is skipped and nothing is logged.
            val bundle = response.data as SingleBundle?
            bundle?.let{
                GetBundleProcessor().getBundle(it.name){ result ->
                    DRNLogger.info("bundle异步更新结果，" + result)
                }
            }
        } else {
            DRNLogger.error("checkUpdateSingleBundle, fetch 接口response = null")
        }

    }

}
