package com.didi.drn.api.pool

/**
 * Interface class for an object pool
 *
 * @param <T> The type of object to manage.
 *
 */
interface ObjectPool<T> {

    /**
     * Acquires an object from the pool.
     * @return  {@code <T>} The acquired object, or null
     */
    fun acquire(): T?

    /**
     * Releases the object back to the pool.
     * @param instance The object instance to release
     * @return <code>true</code> if the object was released, otherwise <code>false</code>
     */
    fun release(instance: T): Boolean

    /**
     * @return the number of objects held by the pool
     */
    fun size(): Int

    /**
     * Destroys the object pool.
     */
    fun destroy(size: Int)
}
