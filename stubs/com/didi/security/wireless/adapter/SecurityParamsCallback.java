// Stand-in for the security SDK's params callback: the SDK asks it for the logged-in user.
package com.didi.security.wireless.adapter;

public interface SecurityParamsCallback {
    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int result);
}
