/*
 * Acts as the entry point for bundle handling. init stores the context and SDK parameters,
 * registers a process lifecycle observer, then starts a background coroutine that runs
 * initialization, asset bundle handling and update scheduling in that order. Each bundle request
 * uses a new GetBundleProcessor, and the bundles path comes from BundleDownloadManager.
 */
package com.draberio.bundle.manager

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.download.pkg.BundleDownloadManager
import com.draberio.bundle.manager.core.AssetBundleProcessor
import com.draberio.bundle.manager.core.BundleInitializer
import com.draberio.bundle.manager.core.GetBundleProcessor
import com.draberio.bundle.manager.core.UpdateScheduler
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import com.draberio.bundle.manager.model.DRNBundleResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DRNBundleManager {

    /**
     * Set only by init; as lateinit, reading it before init throws.
     */
    internal lateinit var commonParams: IBundleSDKParams

    internal lateinit var context: Context

    /**
     * 初始化方法
     */
    fun init(context: Context, bundleSDKParams: IBundleSDKParams) {
        DRNBundleManager.context = context
        commonParams = bundleSDKParams
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(BundleLifecycleObserver())
        // The three steps run one after another in a GlobalScope coroutine, so init returns before
        // they finish.
        GlobalScope.launch {
            BundleInitializer.init()
            AssetBundleProcessor().handle()

            UpdateScheduler.schedule()
        }
    }

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        GetBundleProcessor().getBundle(bundleName, callback)
    }

    fun getBundlesPath(context: Context): String {

        return BundleDownloadManager.getDRNBundlesPath(context)
    }

    /**
     * 获取 DRN 基础包
     */
    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) {
        GetBundleProcessor().getDRNBaseBundle(callback)
    }
}
