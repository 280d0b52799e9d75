package com.didi.sdk.business.core.sfc.home.interfaces

/**
 * Observes a context container.
 */
interface IContainerObserver
