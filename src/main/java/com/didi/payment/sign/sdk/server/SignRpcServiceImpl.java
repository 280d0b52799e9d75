/*
 * Implements SignRpcService by building a request map and handing it to a WithholdApi proxy
 * created once in the constructor. Every call starts from PayParamUtil.getBaseParams and then adds
 * channel-specific keys. Optional strings go in only when non-empty, actionType only when
 * positive, and sign_scene = 1 whenever the channel is WECHAT_SCENE. The callback is passed
 * straight through, so results reach the caller as the WithholdApi method delivers them.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayParamUtil;
import com.didi.payment.base.utils.PayUrlUtil;
import com.didi.payment.sign.sdk.open.ChannelCodes;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.eightythreefcvybvvt;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.HashMap;

public class SignRpcServiceImpl implements SignRpcService {

    private Context context;
    private WithholdApi rpcApi;

    /**
     * Request keys; signSceneKey holds the same string as signScene, and the methods put the scene
     * flag under signSceneKey.
     */
    public static final String bindType = "bind_type";
    public static final String signChannelAppId = "sign_channel_appid";
    public static final String returnUrl = "return_url";
    public static final String callbackParams = "callback_params";
    public static final String signScene = "sign_scene";
    public static final String actionType = "action_type";
    public static final String pollingTimes = "polling_times";
    public static final String channelId = "channel_id";
    public static final String signSceneKey = "sign_scene";

    public SignRpcServiceImpl(Context context) {
        this.context = context;
        // An empty or null base url from PayUrlUtil falls back to a fixed default host, so rpcApi
        // is always built with some url.
        String url = PayUrlUtil.getBaseUrl(context);
        // 未配置域名时使用默认域名
        if (TextUtils.isEmpty(url)) {
            url = "https://pay.wallet.example";
        }
        // Creates the WithholdApi proxy bound to the chosen url; context and url stay fixed for
        // this object's life, so a later url change needs a new instance.
        rpcApi = new eightythreefcvybvvt(context)
                .eightythreewqlplrqkm(WithholdApi.class, url);
    }

    private HashMap<String, Object> buildBaseParams() {
        return PayParamUtil.getBaseParams(context);
    }

    @Override
    public void startSign(int channelId, int bindType, String channelAppId, String returnUrl, String callbackParams, RpcService.Callback<SignResult> callback) {
        // Example: channelId 194, bindType 2, empty channelAppId and returnUrl, and callbackParams
        // "x" give the base params plus bind_type=2, channel_id=194, sign_scene=1 and
        // callback_params=x.
        HashMap<String, Object> params = buildBaseParams();
        params.put(SignRpcServiceImpl.bindType, bindType);
        params.put(SignRpcServiceImpl.channelId, channelId);
        if (!TextUtils.isEmpty(channelAppId)) {
            params.put(SignRpcServiceImpl.signChannelAppId, channelAppId);
        }
        if (!TextUtils.isEmpty(returnUrl)) {
            params.put(SignRpcServiceImpl.returnUrl, returnUrl);
        }
        if (channelId == ChannelCodes.WECHAT_SCENE) {
            params.put(SignRpcServiceImpl.signSceneKey, 1);
        }
        if (!TextUtils.isEmpty(callbackParams)) {
            params.put(SignRpcServiceImpl.callbackParams, callbackParams);
        }
        rpcApi.withholdSign(params, callback);
    }

    @Override
    public void cancelSign(int channelId, int actionType, RpcService.Callback<SignCancelResult> callback) {
        HashMap<String, Object> params = buildBaseParams();
        params.put(SignRpcServiceImpl.channelId, channelId);
        // Zero or a negative actionType leaves action_type out of the request; pollSignStatus
        // applies the same rule.
        if (actionType > 0) {
            params.put(SignRpcServiceImpl.actionType, actionType);
        }
        if (channelId == ChannelCodes.WECHAT_SCENE) {
            params.put(SignRpcServiceImpl.signSceneKey, 1);
        }
        rpcApi.cancelWithhold(params, callback);
    }

    @Override
    public void pollSignStatus(int channelId, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback) {
        HashMap<String, Object> params = buildBaseParams();
        params.put(SignRpcServiceImpl.channelId, channelId);
        // polling_times is always sent, even when zero.
        params.put(SignRpcServiceImpl.pollingTimes, pollingTimes);
        if (actionType > 0) {
            params.put(SignRpcServiceImpl.actionType, actionType);
        }
        if (channelId == ChannelCodes.WECHAT_SCENE) {
            params.put(SignRpcServiceImpl.signSceneKey, 1);
        }
        rpcApi.pollWithholdStatus(params, callback);

    }

    @Override
    public void querySignStatus(RpcService.Callback<SignStatus> callback) {
        // Only the base params are sent; this code adds no channel id, so the query is not scoped
        // to one channel here.
        HashMap<String, Object> params = buildBaseParams();
        rpcApi.queryWithholdSignInfo(params, callback);
    }
}
