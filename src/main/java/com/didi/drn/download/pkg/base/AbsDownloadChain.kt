/*
 * Base class for linked download steps that stores the next step and helps build results.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult

abstract class AbsDownloadChain : IBundleDownloadChain {
    var nextChain: IBundleDownloadChain? = null
    /**
     * Returns the argument rather than this, so a.setNext(b).setNext(c) links a, then b, then c.
     */
    override fun setNext(chain:IBundleDownloadChain):IBundleDownloadChain {
        nextChain = chain
        return chain
    }


    override fun getNext(): IBundleDownloadChain? {
        return nextChain
    }

    fun getChainResult(result: BundleDownloadResult.() -> Unit) =
        BundleDownloadResult().apply {
            result.invoke(this)
        }

}
