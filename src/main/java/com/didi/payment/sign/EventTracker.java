/*
 * Reports analytics events through OmegaSDK. trackEvent and trackEventWithParams attach the
 * passenger id and city id read from PayParamUtil.getUserParams, while trackBindError maps a
 * channel id to a bind-error event and sends only the error message.
 */
package com.didi.payment.sign;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayParamUtil;
import com.didi.payment.sign.sdk.open.ChannelCodes;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void trackEvent(Context context, String event) {
        trackEventWithParams(context, event, new HashMap<>());
    }

    /**
     * Writes passenger_id and city_id into the caller's own map before sending, so the caller sees
     * the map changed; a missing uid or city_id is stored as null.
     */
    public static void trackEventWithParams(Context context, String event, Map<String, Object> params) {
        Map omegaParams = PayParamUtil.getUserParams(context);
        params.put(EventConstants.Param.passengerId, omegaParams.get("uid"));
        params.put(EventConstants.Param.cityId, omegaParams.get("city_id"));
        OmegaSDK.trackEvent(event, params);
    }

    public static void trackBindError(int channelId, String msg) {
        String event = null;
        // ALIPAY, WECHAT and WECHAT_SCENE set an event; BANK_CARD and any other id, such as
        // QQ_WALLET, leave it null so nothing is sent.
        switch (channelId) {
            case ChannelCodes.ALIPAY:
                event = EventConstants.EventNames.alipayBindError;
                break;
            case ChannelCodes.WECHAT:
                event = EventConstants.EventNames.wechatBindError;
                break;
            case ChannelCodes.WECHAT_SCENE:
                event = EventConstants.EventNames.wechatBindError;
                break;
            case ChannelCodes.BANK_CARD:
                break;

        }
        if (!TextUtils.isEmpty(event)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", msg);
            OmegaSDK.trackEvent(event, "", params);
        }


    }
    }
