package com.didi.sdk.business.api.serving.service;

/**
 * The order-serving service that the record service reports to.
 */
public interface ServingService {
}
