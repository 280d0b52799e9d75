/*
 * Runs bundle downloads off the calling thread by building a fresh handler chain for each call,
 * feeding it a DownloadRequest and returning the chain's result as a Deferred. Calls share no
 * state: each call makes its own chain and request.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.model.DownloadRequest
import com.didi.drn.download.pkg.chain.ChainBuilder
import com.didi.drn.download.pkg.impl.AssetBundleHandler
import com.didi.drn.download.pkg.impl.CacheHandler
import com.didi.drn.download.pkg.impl.DownloadHandler
import com.didi.drn.download.pkg.impl.ResolveHandler
import com.didi.drn.download.pkg.impl.ValidationHandler
import com.didi.drn.download.pkg.utils.AppDispatchers
import com.didi.drn.download.pkg.utils.BundlePaths
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object BundleDownloadManager {

    /**
     * 主入口：构建责任链并执行
     */
    fun download(
        context: Context,
        downloadModel: DownloadModel
    ): Deferred<BundleDownloadResult> {
        // GlobalScope ties the job to no caller lifecycle. If both context elements are
        // dispatchers, the right-hand one replaces Dispatchers.IO.
        return GlobalScope.async(Dispatchers.IO + AppDispatchers.background()) {

            // Handlers are added in this order: validation, resolve, cache, then download.
            val chain = ChainBuilder()
                .addChain(ValidationHandler())
                .addChain(ResolveHandler())
                .addChain(CacheHandler())
                .addChain(DownloadHandler())
                .build()

            val request = DownloadRequest().apply {
                this.context = context
                this.downloadModel = downloadModel
            }

            // The cast throws if the chain returns anything other than a BundleDownloadResult,
            // including null, and the Deferred then completes with that exception.
            chain.handle(request) as BundleDownloadResult
        }
    }

    fun getDRNBundlesPath(context: Context):String{
       return  BundlePaths.getDRNBundlesPath(context)
    }

    fun handleAssetBundle(
        context: Context,
        assetBundleModel: AssetBundleModel
    ): Deferred<BundleDownloadResult> {
        return GlobalScope.async(Dispatchers.IO + AppDispatchers.background()) {
            // Asset bundles skip validation, resolve and cache, going straight from the asset
            // handler to download.
            val chain = ChainBuilder()
                .addChain(AssetBundleHandler())
                .addChain(DownloadHandler())
                .build()

            val request = DownloadRequest().apply {
                this.context = context
                this.isAssetBundle = true
                // The asset's URL is set directly on the request, since no resolve step runs on
                // this path.
                this.bundleUrl = assetBundleModel.url
                // Only name and version are copied into a new DownloadModel, so DownloadHandler
                // can read them from the same request field the normal path fills.
                this.downloadModel = DownloadModel().apply {
                    name = assetBundleModel.name
                    version = assetBundleModel.version
                }
            }

            chain.handle(request) as BundleDownloadResult
        }
    }
}
