package com.didi.sdk.business.core.sfc.home.util.push.model

/**
 * The travel was cancelled: its id and the text to show.
 */
data class TravelCancelModel(val travelId: String, val text: String?)
