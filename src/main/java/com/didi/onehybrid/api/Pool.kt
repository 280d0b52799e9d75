/*
 * Contract for a pool that takes back released instances and hands them out again.
 */
package com.didi.onehybrid.api

/**
 * 池接口
 */
interface Pool<T> {
    fun release(instance: T): Boolean

    /**
     * 如果池中没可复用实例，acquire返回null的概率是1
     */
    fun acquire(): T?

    /**
     * 当前池中复用实例的个数
     */
    fun size(): Int

    fun destroy(size: Int)
}
