/*
 * Builds the shared request parameters and RPC service proxies for payment calls to one service
 * address. Callers construct it with a context, optional pay params and the address, then call
 * createService for a typed proxy and buildRequestParams for each request body. Every body starts
 * from buildBaseParams, which gathers device, app and order fields fresh on each call, optionally
 * overlaid by caller strings, and RequestParamBuilder then merges that map with the request
 * object.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.identity.DeviceIdentity;
import com.didi.sdk.util.SystemUtil;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.safecollector.SafeCollector;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.CommonParamsUtil;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class HttpManager {
    private static final String TAG = "HttpManager";
    private Context context;
    private RequestParamBuilder requestParamBuilder;
    private String serviceUrl;
    private UniversalPayParams payParams;

    public HttpManager(Context context, UniversalPayParams payParams, String serviceUrl) {
        // SystemUtil is initialised here, before buildBaseParams reads version, model, channel and
        // IMEI through it.
        SystemUtil.init(context);
        this.context = context;
        requestParamBuilder = new RequestParamBuilder();
        this.payParams = payParams;
        this.serviceUrl = serviceUrl;
    }

    public <T extends RpcService> T createService(Class<T> clazz) {
        // A new factory is made on every call, and each proxy is bound to the serviceUrl given at
        // construction.
        RpcServiceFactory builder = new RpcServiceFactory(context);
        return builder.newRpcService(clazz, serviceUrl);
    }

    public Map<String, Object> buildRequestParams(Object obj) {
        return requestParamBuilder.build(buildBaseParams(), obj);
    }

    public Map<String, Object> buildRequestParams(Map<String, String> param, Object obj) {
        Map<String, String> params = buildBaseParams();
        // Caller entries are added after the base ones, so a caller key such as "oid" replaces the
        // base value; a null or empty map leaves the base set unchanged.
        if (!CollectionUtil.isEmpty(param)) {
            params.putAll(param);
        }
        return requestParamBuilder.build(params, obj);
    }

    protected Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("model", SystemUtil.getModel());
        params.put("os", Build.VERSION.RELEASE);
        params.put("channel", SystemUtil.getChannelId());
        // Without pay params the four order keys are simply absent.
        if (payParams != null) {
            params.put("oid", payParams.oid);
            params.put("product_id", payParams.bid + "");
            params.put("access_key_id", payParams.accessKeyId + "");
            // This "token" is replaced by the CommonParamsUtil token below whenever the try block
            // gets that far.
            params.put("token", payParams.outToken);
        }

        // If any step throws, the remaining keys are skipped, but the entries already put are kept
        // and still returned.
        try {
            params.put("lang", "zh-CN");
            params.put("suuid", DeviceIdentity.getSuuid());
            params.put("ddfp", SystemUtil.getIMEI());
            params.put("uuid", CommonParamsUtil.getParam(context, "uuid"));
            params.put("token", CommonParamsUtil.getParam(context, "token"));
            // 透传app_uni_id
            params.put("app_uni_id", SafeCollector.getAppUniId(context));
            // 获取请求变量map放入公参
            for (Map.Entry<String, Object> entry : CommonParamsUtil.getExtraParams(context).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return params;
    }


}
