package com.didi.sdk.business.core.sfc.home.model.eightythreewqlplrqkm

/**
 * Carries no data; its type alone signals a successful publish.
 */
class PublishTravelSuccessEvent
