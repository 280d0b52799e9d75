// Stand-in for the payment base library's param helper: the user params come from the app's session.
package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.SessionInfo;

import java.util.HashMap;
import java.util.Map;

public final class PayParamUtil {
    private PayParamUtil() {
    }

    /** The signed-in user's params; "city_id" is absent, as the session holds no city. */
    public static Map<String, Object> getUserParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SessionInfo.getInstance().getDriverId());
        return params;
    }
}
