/*
 * Interface that exposes an owner of type T and lets container observers register and unregister.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

interface IContextContainer<out T> {

    fun getOwnerContainer(): T

    fun addObserver(observer: IContainerObserver)

    fun removeObserver(observer: IContainerObserver)
}
