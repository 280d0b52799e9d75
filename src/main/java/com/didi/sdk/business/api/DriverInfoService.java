/*
 * Holds the driver's session: login and logout write the driver id and token into SessionInfo and
 * then call every registered listener in turn. isLogin reads the token back from SessionInfo. Car
 * level, registered city and pid are plain volatile values set and read independently of login.
 */
package com.didi.sdk.business.api;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The driver's session: a login sets the session's driver id and token, a logout clears them, and
 * each tells the login-state listeners; with the driver's registered city, car level and pid.
 */
public final class DriverInfoService implements DriverInfoServiceProvider {
    private static final DriverInfoService INSTANCE = new DriverInfoService();
    /**
     * A copy-on-write set ignores a listener added twice. Notification iterates a snapshot, so a
     * listener may remove itself inside its callback.
     */
    private final CopyOnWriteArraySet<LoginStateChangedListener> listeners = new CopyOnWriteArraySet<>();
    private volatile String carLevel;
    private volatile String registeredCity;
    /**
     * Pid starts as "" while car level and registered city start as null.
     */
    private volatile String pid = "";

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isLogin() {
        // Logged in means a non-empty token, so after logout writes "" this is false.
        return !SessionInfo.getInstance().getToken().isEmpty();
    }

    @Override
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeLoginStateChangedListener(LoginStateChangedListener listener) {
        listeners.remove(listener);
    }

    public void login(String driverId, String token) {
        SessionInfo.getInstance().setDriverId(driverId);
        SessionInfo.getInstance().setToken(token);
        // Runs after the session is written, so a listener calling isLogin or reading SessionInfo
        // sees the new state.
        notifyLoginState(true);
    }

    public void logout() {
        SessionInfo.getInstance().setDriverId("");
        SessionInfo.getInstance().setToken("");
        notifyLoginState(false);
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public String getRegisteredCity() {
        return registeredCity;
    }

    public void setRegisteredCity(String registeredCity) {
        this.registeredCity = registeredCity;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Listeners run synchronously on the thread that called login or logout, in set order.
     */
    private void notifyLoginState(boolean isLogin) {
        for (LoginStateChangedListener listener : listeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }
}
