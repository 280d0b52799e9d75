/*
 * Stateless marker event class whose type alone carries the signal.
 */
package com.didi.sdk.business.core.sfc.home.model

class RefreshOrderAreaEvent
