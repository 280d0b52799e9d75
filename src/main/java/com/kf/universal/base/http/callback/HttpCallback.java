/*
 * Adapts an RPC callback into a typed PayServiceCallback. A successful RPC result is cast to
 * BaseResponse, and its data is parsed into the requested class. The caller then gets onSuccess
 * with that object or onFail with an Error. A nonzero errno passes the server's code and message
 * through. A null parse result, an exception before delivery and an I/O failure all report code -1
 * with the localized network-failure string.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.didi.map.sdk.assistant.action.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback {
    private static final String TAG = "HttpCallback";

    private final PayServiceCallback<T> callback;
    private final Class<T> responseClass;
    private final Context context;

    /**
     * Label used only in log lines; it starts empty.
     */
    private String requestTag = "";

    @Override
    public void onSuccess(Object result) {
        // Assumes the RPC layer delivers a BaseResponse; any other type throws ClassCastException
        // here, outside handleResponse's try block.
        handleResponse((BaseResponse) result);
    }

    public HttpCallback(Context context, Class<T> responseClass, PayServiceCallback<T> callback) {
        this.responseClass = responseClass;
        this.context = context;
        this.callback = callback;
    }

    public void handleResponse(BaseResponse response) {
        // Set just before each callback call so the catch block can tell whether the caller was
        // already told.
        boolean delivered = false;
        try {
            if (response.errno == 0) {
                // Missing data is treated as an empty JSON object, so parsing still runs and its
                // result decides between success and failure.
                String json = response.data != null ? response.data.toString() : "{}";
                LogUtil.d(TAG, "success [" + requestTag + "] : " + json);
                // With a null callback nothing is parsed and the response is only logged.
                if (callback != null) {
                    T newRecord = JsonUtil.parse(json, responseClass);
                    if (newRecord != null) {
                        delivered = true;
                        callback.onSuccess(newRecord);
                    } else {
                        delivered = true;
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    delivered = true;
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown by the caller's own onSuccess or onFail is not reported again
            // as a failure.
            if (callback != null && !delivered) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Unlike server errors, transport failures hide the exception message from the caller and
        // send only the generic code -1.
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
