/*
 * Reads the user's phone, uid and ticket from SessionInfo on each call, so the values follow the
 * session's latest setters. The uid is the driver id and the ticket is the token.
 */
package com.didi.sdk.business.api;

/**
 * The logged-in user, as the session holds it now.
 */
public final class UserInfoService {
    private static final UserInfoService INSTANCE = new UserInfoService();

    private UserInfoService() {
    }

    public static UserInfoService getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return SessionInfo.getInstance().getPhone();
    }

    public String getUid() {
        return SessionInfo.getInstance().getDriverId();
    }

    public String getTicket() {
        return SessionInfo.getInstance().getToken();
    }
}
