/*
 * Links added download steps in the order they were added and returns the head; building with no
 * steps throws.
 */
package com.didi.drn.download.pkg.base

class DownloadChainBuilder {
    private var first: IBundleDownloadChain? = null // 第一个节点

    fun addChain(chain: IBundleDownloadChain): DownloadChainBuilder {
        // 第一个为空则设置为第一个
        // 第一个不为空则寻找尾节点添加
        if (first == null) {
            first = chain
        } else {
            var next = first
            // Finds the current tail by following getNext from the head.
            while (next?.getNext() != null) {
                next = next?.getNext()
            }
            next?.setNext(chain)
        }
        return this
    }

    fun build(): IBundleDownloadChain {
        return first ?: throw IllegalStateException("没有下载链.")
    }
}
