/*
 * Checks bundle requests and passes them to BundleLoader with download enabled. An empty name is
 * answered through CallbackHelper with MissParams status instead.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.util.CallbackHelper
import com.draberio.bundle.manager.model.DRNBundleResult

internal class GetBundleProcessor {
    /**
     * 获取 Bundle
     */
    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        if (bundleName.isEmpty()) {
            CallbackHelper.postResult(callback) {
                status = GetBundleStatus.MissParams.value()
                message = "bundleName是空"
            }
            // Returning here keeps an empty name from reaching BundleLoader, so the callback gets
            // only the error result.
            return
        }
        BundleLoader.load(bundleName, "", needDownload = true, callback)
    }

    /**
     * 获取 DRN 基础包
     */
    fun getDRNBaseBundle(callback: (DRNBundleResult) -> Unit) {
        BundleLoader.load("drn-base", "", needDownload = true, callback)
    }
}
