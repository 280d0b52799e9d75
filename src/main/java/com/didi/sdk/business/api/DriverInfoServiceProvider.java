/*
 * Login state contract: isLogin reports the current state, and each registered listener receives
 * true on login and false on logout.
 */
package com.didi.sdk.business.api;

/**
 * The driver's login state and who follows it.
 */
public interface DriverInfoServiceProvider {

    boolean isLogin();

    void addLoginStateChangedListener(LoginStateChangedListener listener);

    void removeLoginStateChangedListener(LoginStateChangedListener listener);

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
