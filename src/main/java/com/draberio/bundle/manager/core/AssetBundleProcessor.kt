/*
 * Finds preset bundle zips in the app's DRNBundles asset folder and parses each file name into a
 * name and a version. It passes each bundle for which DRNUpdater.checkUpdateSingleBundle(name,
 * version) returns false, or every bundle when DRNUpdater has no local bundles, to
 * BundleDownloadManager to unpack. handle is the only entry point and calls the helpers in order:
 * list the assets, build the models, filter them, unpack them in parallel, then run the update
 * check.
 */
package com.draberio.bundle.manager.core

import android.content.Context
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.DownloadResult
import com.didi.drn.download.pkg.utils.AppDispatchers
import com.draberio.bundle.manager.BundleManager
import com.draberio.bundle.manager.log.Logger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.regex.Pattern

/**
 * @Des 将Asset资源包构建好
 */
internal class AssetBundleProcessor {

    suspend fun handle() {
        // The whole pipeline runs on the IO dispatcher combined with AppDispatchers.dispatcher, so
        // the asset listing and waiting happen off the caller's thread.
        withContext(Dispatchers.IO + AppDispatchers.dispatcher) {
            val assets = getAssetFileNames(BundleManager.context)

            val assetBundleModels = getAssetBundleModels(assets)

            val bundleList = DRNUpdater.getLocalBundles()


            var unloadZips = mutableListOf<AssetBundleModel>()
            // With no local bundles, every parsed asset is queued without asking DRNUpdater.
            if (bundleList.isNotEmpty()) {
                assetBundleModels.forEach { model ->
                    if (!DRNUpdater.checkUpdateSingleBundle(model.name, model.version)) {
                        unloadZips.add(model)
                    }
                }
            } else {
                unloadZips.addAll(assetBundleModels)
            }

            // Returning here also skips the update check, so it only runs after an unpack attempt.
            if (unloadZips.isEmpty()) {
                Logger.log("预置包已经全部解压过了")
                return@withContext
            }


            val unzipSuccess = unzipAssetToFilesDir(BundleManager.context, unloadZips)
            Logger.log("AssetBundle包， unzipSuccess = $unzipSuccess")
            // Runs whether or not unpacking succeeded, calling the single-argument
            // checkUpdateSingleBundle for each queued bundle.
            unloadZips.forEach { DRNUpdater.checkUpdateSingleBundle(it.name) }
        }
    }

    private fun getAssetFileNames(context: Context): List<String> {
        val assetsMgr = context.assets
        val assets = mutableListOf<String>()
        try {
            // A missing folder, a null listing or an IOException gives an empty list, so handle
            // stops at the empty check.
            val names = assetsMgr.list("DRNBundles/")
            if (names != null) {
                assets.addAll(names.asList())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return assets
    }

    private fun getAssetBundleModels(assets: List<String>): MutableList<AssetBundleModel> {
        val result = mutableListOf<AssetBundleModel>()
        assets.forEach {
            val pattern = Pattern.compile("(.*)@(.*).zip")
            val matcher = pattern.matcher(it)
            if (matcher.find()) {
                val name = matcher.group(1)
                val version = matcher.group(2)

                if (!name.isNullOrEmpty() && !version.isNullOrEmpty()) {
                    val model = AssetBundleModel()
                    model.name = name
                    model.version = version
                    model.fileName = it
                    result.add(model)
                }
            }
        }
        return result
    }

    private suspend fun unzipAssetToFilesDir(context: Context, unloadZips: List<AssetBundleModel>): Boolean {
        val deferreds = mutableListOf<Deferred<DownloadResult>>()
        unloadZips.forEach {
            //复制一份模型再交给下载管理器
            val model = AssetBundleModel().apply {
                name = it.name
                version = it.version
                fileName = it.fileName
            }
            val deferred = BundleDownloadManager.handleAssetBundle(context, model)
            deferreds.add(deferred)
        }
        // Unpacking runs concurrently, and awaitAll throws if any deferred fails, which ends
        // handle before the update checks.
        val results = deferreds.awaitAll()
        // True only when every result's state equals Success.value.
        val isAllDownloadSuccess = results.all { it.state == BundleDownloadState.Success.value }
        Logger.log("asset bundle unzip, isAllDownloadSuccess = $isAllDownloadSuccess")
        return isAllDownloadSuccess
    }

}
