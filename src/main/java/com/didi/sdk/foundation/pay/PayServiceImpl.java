/*
 * Starts a payment through UniversalPayAPI on top of the current foreground activity. A success is
 * first broadcast through ListenerManager under the caller's key and then passed to the callback;
 * a failure goes only to the callback. Payment parameters are built on each call from the account,
 * token and session singletons, plus the optional ParamProvider.
 */
package com.didi.sdk.foundation.pay;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AccountHelper;
import com.didi.sdk.business.api.ListenerManager;
import com.didi.sdk.business.api.Logger;
import com.didi.sdk.business.api.PayService;
import com.didi.sdk.business.api.SessionInfo;
import com.didi.sdk.business.api.TokenManager;
import com.didi.sdk.business.api.TopActivityHelper;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.kf.universal.open.UniversalPayAPI;
import com.kf.universal.open.callback.UniversalPayCallback;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pay service impl
 */
@ServiceProvider(value = PayService.class)
public class PayServiceImpl implements PayService {

    private final static String TAG = "PayService -> ";
    /**
     * This is optional and is set through setParamProvider before startPay. Without it, wxAppId,
     * tcTerminal, host and theme stay unset in the pay params.
     */
    private ParamProvider paramProvider;
    /**
     * The set is static, so every instance shares it. Its ConcurrentHashMap backing allows
     * concurrent add and remove but rejects null, so adding a null listener throws.
     */
    final static Set<Listener> listeners  = Collections.newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());

    @Override
    public void setParamProvider(ParamProvider paramProvider) {
        this.paramProvider = paramProvider;
    }

    @Override
    public void startPay(String outTradeId, int source, final String key, final PayCallback callback) {
        FragmentActivity topActivity = TopActivityHelper.getInstance().getTopActivity();
        // With no usable foreground activity the pay screen cannot open, so the caller gets
        // onFailure at once.
        if (ActivityUtils.isInvalid(topActivity)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        try {
            UniversalPayAPI.startPayActivity(topActivity, buildPayParams(outTradeId, source), new UniversalPayCallback() {
                @Override
                public void onSuccess() {
                    ListenerManager.getInstance().notifyPaySuccess(key);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure() {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        } catch (Exception e) {
            // This also catches a NumberFormatException from parsing the access key id in
            // buildPayParams, so a non-numeric id ends in onFailure instead of a crash.
            Logger.getInstance().error(TAG, "Failed to performPay. ", e);
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * 构建Universal支付参数
     */
    private UniversalPayParams buildPayParams(String outTradeId, int source) {
        UniversalPayParams params = new UniversalPayParams();
        params.outTradeId = outTradeId;
        params.source = source;
        // The access key id must be a decimal integer string, so "1024" becomes 1024. Anything
        // else, including null, throws and is handled by startPay's catch.
        params.accessKeyId = Integer.parseInt(AccountHelper.getInstance().getAccessKeyId());
        params.outToken = TokenManager.getInstance().getToken();
        if (paramProvider != null) {
            params.wxAppId = paramProvider.getWxAppId();
            params.tcTerminal = paramProvider.getTcTerminal();
            params.host = SessionInfo.getInstance().getHost(paramProvider.getHostId());
            params.theme = toThemeCode(paramProvider.getThemeType());
        }
        return params;
    }

    /**
     * Maps the provider's theme type to the pay SDK's theme code.
     */
    private int toThemeCode(int themeType) {
        // Only type 1 maps to code 1; every other value, such as 0 or 3, maps to 2.
        return themeType != 1 ? 2 : 1;
    }
}
