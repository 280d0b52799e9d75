/*
 * Builds bundle query requests and sends them through RetrofitClient.bundleApi. Each public method
 * reads BundleSDK.commonParams once, fills a new request object through a receiver lambda, and
 * returns the nullable response unchanged. Nothing here catches errors, so anything the suspending
 * call throws reaches the caller.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.BundleSDK
import com.draberio.bundle.manager.core.BundleUtils
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

internal class BundleRepo {

    suspend fun requestBatchBundle(data: List<DrnBundleMeta>): DRNResponse<BatchBundle>? {
        // Read once into a local, so every field below comes from the same params instance.
        val params = BundleSDK.commonParams
        return requestFetch {
            appId = params.appId
            appVersion = params.appVersion
            sdkVersion = params.sdkVersion
            channel = params.channel
            deviceId = params.deviceId
            // The os value is a fixed literal, not taken from params.
            os = "android"
            abi = params.abi
            bundles = BundleUtils.toRequestBundles(data)
        }
    }

    suspend fun requestSingleBundle(bundleName: String, bundleVersion: String): DRNResponse<SingleBundle>? {
        val params = BundleSDK.commonParams
        return requestSingle {
            // The this. prefix is needed because the parameters shadow the request's properties.
            // Without it, the line would try to reassign a parameter.
            this.bundleName = bundleName
            this.bundleVersion = bundleVersion
            this.appId = params.appId
            this.appVersion = params.appVersion
            this.sdkVersion = params.sdkVersion
            this.channel = params.channel
            this.deviceId = params.deviceId
            this.os = "android"
            this.abi = params.abi
        }
    }

    /**
     * Creates an empty request and runs the caller's block on it as receiver. It posts only after
     * the block returns, so every field must be set inside that block.
     */
    private suspend fun requestFetch(bundleRequest: BundleRequest.() -> Unit): DRNResponse<BatchBundle>? {
        val req = BundleRequest()
        req.bundleRequest()
        return RetrofitClient.bundleApi.fetchBundles(req)
    }

    private suspend fun requestSingle(singleBundleRequest: SingleBundleRequest.() -> Unit): DRNResponse<SingleBundle>? {
        val req = SingleBundleRequest()
        req.singleBundleRequest()
        return RetrofitClient.bundleApi.fetchSingleBundle(req)
    }
}
