/*
 * Shared instance whose getApiV1DriverUrl returns SessionInfo's host as it stands at each call, so
 * a host change shows on the next call.
 */
package com.didi.sdk.business.api;

/**
 * The app's RequestEnvService, reached by the push module through its provider.
 */
public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /** The driver API's base URL: the session's host setting. */
    public String getApiV1DriverUrl() {
        return SessionInfo.getInstance().getHost();
    }
}
