/*
 * The host implements both getters, supplying its key and secret as strings.
 */
package com.didichuxing.tracklib;

/**
 * The host's app credentials for the tracking gateway.
 */
public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();
}
