/*
 * Callback-based calls for signing a channel, cancelling a signing, polling its status and
 * querying the current sign info. Each reports through an RpcService.Callback typed with its
 * result bean.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

public interface SignRpcService {


    void startSign(int channelId, int bindType, String channelAppId, String returnUrl, String callbackParams, RpcService.Callback<SignResult> callback);

    void cancelSign(int channelId, int actionType, RpcService.Callback<SignCancelResult> callback);

    void pollSignStatus(int channelId, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback);

    void querySignStatus(RpcService.Callback<SignStatus> callback);


}
