/*
 * Sends analytics events through OmegaSDK, tagging each with order fields from the params held in
 * PayParamsHolder whenever such params exist.
 */
package com.kf.universal.base.omega;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaHelper {
  public static void trackEvent(String msg) {
    trackEvent(msg, null);
  }

  public static void trackEvent(String msg, Map<String, Object> omegaParams) {
    UniversalPayParams payParams =
        PayParamsHolder.INSTANCE.getPayParams();
    // With no held params, the caller's map, possibly null, is passed on unchanged.
    if(payParams != null){
      if (omegaParams == null) {
        omegaParams = new HashMap<>();
      }
      // 加上一些公共参数
      omegaParams.put("business_id", payParams.bid);
      omegaParams.put("order_id", payParams.oid);
      omegaParams.put("order_status", payParams.orderStatus);
      omegaParams.put("carlevel", payParams.carLevel);
      // Prepaid orders always report source 1; others report payParams.source.
      omegaParams.put("source", payParams.isPrepay ? 1 : payParams.source);
    }
    OmegaSDK.trackEvent(msg, omegaParams);
  }
}
