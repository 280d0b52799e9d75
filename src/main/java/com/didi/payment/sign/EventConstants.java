/*
 * Holds the string keys used for analytics: EventNames gives the event ids, and Param gives the
 * keys of the parameters sent with them. EventTracker reads both. It adds passenger_id and city_id
 * to tracked events and picks one of the bind-error ids by channel.
 */
package com.didi.payment.sign;

/**
 * 埋点事件
 */
public class EventConstants {

    /**
     * Each value is sent verbatim as the event id, so editing one renames the reported event while
     * the Java field name stays the same.
     */
    public static class EventNames {
        public static final String rebateClick = "tone_p_x_wallet_payment_tehuifanli_ck";//特惠返利
        public static final String rebateSwitch = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String travelCardClick = "tone_p_x_wallet_payment_travelcard_ck";//打车卡
        public static final String travelCardSwitch = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String paymentInsuredClick = "tone_p_x_wallet_payment_payment_insured_ck";//担保支付
        public static final String paymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";//支付指南
        /**
         * Of the bind-error ids below, EventTracker.trackBindError picks only alipayBindError and
         * wechatBindError, the latter for both WECHAT and WECHAT_SCENE.
         */
        public static final String netbankBindError = "tong_p_x_password_free_netbank_bind_error";//网银绑定错误
        public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error"; //支付宝绑定错误
        public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";//微信绑定错误
        public static final String qqBindError = "tong_p_x_password_free_qq_bind_error"; //QQ钱包绑定错误
        public static final String payBindError19 = "tong_p_x_19pay__bind_error";//19pay绑定错误
        public static final String autoPayReturnClick = "kf_autopay_return_bt_ck";//打开免密选择页返回
        public static final String autoPayPopupCloseClick = "kf_autopay_popup_close_ck";//打开免密prompt弹窗点击关闭
        public static final String autoPayPopupSwitch = "kf_autopay_popup_sw"; //打开免密prompt弹窗曝光
        public static final String autoPayPaywayItemClick = "kf_autopay_payway_item_ck";//打开免密选择页支付方式item

        public static final String signChannelSwitch = "kf_payset_sign_channel_sw";//签约渠道列表弹窗展示
        public static final String signChannelClick = "kf_payset_sign_channel_ck";//支付设置-签约渠道列表弹窗的渠道选项
        public static final String signChannelCloseClick="kf_payset_sign_channel_close_ck";//签约渠道列表弹窗的关闭按钮
        public static final String signChannelCloseConfirmClick="kf_payset_sign_channel_close_popup_confirm_ck";//解约确认弹窗点击解约
        public static final String signChannelCloseCancelClick= "kf_payset_sign_channel_close_popup_cancel_ck";//解约确认弹窗点击取消


    }

    /**
     * Parameter keys; trackEventWithParams fills passengerId and cityId itself from the user
     * params, overwriting any value the caller put under those keys.
     */
    public static class Param {
        public static final String btText = "bt_txt";//按钮文案
        public static final String payChannel = "pay_channel";//支付方式
        public static final String passengerId = "passenger_id";//用户id
        public static final String cityId = "city_id";//城市id
        public static final String autoPayStatus = "auto_pay_status";
        public static final String channelId = "channel_id";

    }
}
