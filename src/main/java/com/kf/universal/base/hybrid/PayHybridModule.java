/*
 * Exposes JavaScript-callable methods to a payment web page. Each method stores the page's choice
 * as extras on a result Intent, sets RESULT_OK on the hosting activity and finishes it. Even
 * cancellation reports RESULT_OK, so the opener must tell outcomes apart by which extras are
 * present. Coupon selection and cancellation share finishWithResult, which reads the coupon id and
 * best-combination flag kept in fields.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

/**
 * H5支付模板中js类
 */
public class PayHybridModule extends BaseHybridModule {

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();

    private String mTicketId;
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer container) {
        super(container);
    }

    /**
     * 确认选择优惠券，关闭优惠券界面
     */
    @JsInterface("selectedCoupon")
    public void selectedCoupon(JSONObject object, final CallbackFunction callback) {
        // optString yields an empty string when coupon_id is absent, the same value cancellation
        // sends.
        mTicketId = object.optString("coupon_id");
        // optInt yields 0 when the key is missing or not numeric.
        selectBestCombination = object.optInt("select_best_combination");
        finishWithResult();
    }

    /**
     * 取消选择优惠券，关闭优惠券界面
     */
    @JsInterface("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject object, final CallbackFunction callback) {
        // Only the coupon id is cleared; selectBestCombination keeps any value from an earlier
        // selection in this module.
        mTicketId = "";
        finishWithResult();
    }

    /**
     * 点选某种扣款类型，关闭扣款
     */
    @JsInterface("selectDeduction")
    public void selectDeduction(JSONObject object, final CallbackFunction callback) {
        Intent intent = new Intent();
        // The whole JSON object is passed on as a string for the opener to parse.
        intent.putExtra("param_change_dachejin", object.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @JsInterface("refreshPayInfo")
    public void refreshPayInfo(JSONObject object, final CallbackFunction callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
