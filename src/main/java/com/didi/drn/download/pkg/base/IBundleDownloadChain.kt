/*
 * Contract for one link in a download chain: it knows its successor and suspends while turning a
 * request into a result.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

interface IBundleDownloadChain {
    fun setNext(chain: IBundleDownloadChain):IBundleDownloadChain

    fun getNext():IBundleDownloadChain?

    suspend fun handle(chainRequest:ChainRequest):BundleDownloadResult

}
