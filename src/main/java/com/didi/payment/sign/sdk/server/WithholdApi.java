/*
 * Declares the four remote calls behind SignRpcServiceImpl, each a method carrying its own path
 * string. queryWithholdSignInfo and pollWithholdStatus return a SignStatus through the callback,
 * cancelWithhold a SignCancelResult and withholdSign a SignResult. Every method takes the full
 * parameter map under an annotation with an empty string and marks its callback with
 * ThreadType.MAIN. The same two annotation classes precede each path annotation.
 * SignRpcServiceImpl does not read the Object each method returns and relies only on the callback.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.eightythreeckpkvbzhl;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.eightythreeexwfisr;
import com.didichuxing.foundation.rpc.annotation.eightythreeexyiblvsh;
import com.didichuxing.foundation.rpc.annotation.eightythreekaxnct;
import com.didichuxing.foundation.rpc.annotation.eightythreevdcnorc;
import com.didichuxing.foundation.rpc.annotation.eightythreewpdfa;
import com.didichuxing.foundation.rpc.annotation.eightythreexrrexeno;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.Map;

/**
 * The interface carries 30000L, HeaderInterceptor.class and the path string /web_wallet/passenger
 * in its annotations, while each method names a second path string such as /withholdSign.
 * SignRpcServiceImpl obtains its proxy by passing WithholdApi.class together with the base url.
 */
@eightythreekaxnct(eightythreewqlplrqkm = 30000L)
@eightythreewpdfa(eightythreewqlplrqkm = HeaderInterceptor.class)
@eightythreeexwfisr(eightythreewqlplrqkm = "/web_wallet/passenger")
public interface WithholdApi extends RpcService {

    /**
     * 查询免密签约状态
     */
    @eightythreexrrexeno(eightythreewqlplrqkm = eightythreeckpkvbzhl.class)
    @com.didichuxing.foundation.rpc.annotation.eightythreermitrxpo_2(eightythreewqlplrqkm = com.didichuxing.foundation.gson.eightythreewqlplrqkm_2.class)
    @eightythreeexwfisr(eightythreewqlplrqkm = "/withholdSignInfo")
    Object queryWithholdSignInfo(
            @eightythreevdcnorc(eightythreewqlplrqkm = "") Map<String, Object> params,
            @eightythreeexyiblvsh(eightythreewqlplrqkm = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

    /**
     * 轮询免密签约状态
     */
    @eightythreexrrexeno(eightythreewqlplrqkm = eightythreeckpkvbzhl.class)
    @com.didichuxing.foundation.rpc.annotation.eightythreermitrxpo_2(eightythreewqlplrqkm = com.didichuxing.foundation.gson.eightythreewqlplrqkm_2.class)
    @eightythreeexwfisr(eightythreewqlplrqkm = "/withholdPollingQuery")
    Object pollWithholdStatus(
            @eightythreevdcnorc(eightythreewqlplrqkm = "") Map<String, Object> params,
            @eightythreeexyiblvsh(eightythreewqlplrqkm = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

    /**
     * 解约免密
     */
    @eightythreexrrexeno(eightythreewqlplrqkm = eightythreeckpkvbzhl.class)
    @com.didichuxing.foundation.rpc.annotation.eightythreermitrxpo_2(eightythreewqlplrqkm = com.didichuxing.foundation.gson.eightythreewqlplrqkm_2.class)
    @eightythreeexwfisr(eightythreewqlplrqkm = "/withholdCancel")
    Object cancelWithhold(
            @eightythreevdcnorc(eightythreewqlplrqkm = "") Map<String, Object> params,
            @eightythreeexyiblvsh(eightythreewqlplrqkm = ThreadType.MAIN) RpcService.Callback<SignCancelResult> callback);

    /**
     * 签约免密
     */
    @eightythreexrrexeno(eightythreewqlplrqkm = eightythreeckpkvbzhl.class)
    @com.didichuxing.foundation.rpc.annotation.eightythreermitrxpo_2(eightythreewqlplrqkm = com.didichuxing.foundation.gson.eightythreewqlplrqkm_2.class)
    @eightythreeexwfisr(eightythreewqlplrqkm = "/withholdSign")
    Object withholdSign(
            @eightythreevdcnorc(eightythreewqlplrqkm = "") Map<String, Object> params,
            @eightythreeexyiblvsh(eightythreewqlplrqkm = ThreadType.MAIN) RpcService.Callback<SignResult> callback);

}
