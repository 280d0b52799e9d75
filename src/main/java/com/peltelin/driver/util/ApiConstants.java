/*
 * Groups string keys and integer codes as interface constants, which Java makes implicitly public,
 * static and final, so other code can refer to one shared spelling of each; nothing here runs or
 * holds state.
 */
package com.peltelin.driver.util;

public interface ApiConstants {
    String apiUrl = "api_url";
    String apiV2Url = "api_v2_url";
    String passportUrl =  "passport_url";
    String apiV2OtherUrl = "api_v2_other_url";
    String pushIp = "push_ip";
    String pushPort = "push_port";
    String servStandardUrl = "serv_standard_url";
    String feeDetailUrl = "fee_detail_url";

    /**
     * A file name, not a key like its neighbours, though it sits in the same namespace of
     * constants.
     */
    String devConfigFile = "udache_dev.txt";

    String msgExtraProtobufBytes = "msg_extra_protobuf_bytes";
    String msgPay = "msg_pay";
    String msgActionAnnounce = "msg_action_announce";
    String paramsOid = "params_oid";
    String paramsOids = "params_oids";
    String paramsTts = "params_tts";
    String paramsOrderType = "params_order_type";
    String paramsScene = "params_scene";
    String paramsGopickNewOrder = "params_gopick_new_order";
    String paramsPayStatus = "params_pay_status";
    String paramsNewOrder = "params_new_order";
    String paramsTravelId = "params_travel_id";
    String paramsPayTypeTxt = "params_pay_type_txt";
    String paramsEndChargeResponse = "params_end_charge_response";
    String showDialogCard = "show_dialog_card";
    String actionRunningOrderResult = "action_running_order_result";
    String paramRunningOrderResult = "param_running_order_result";
    /**
     * Unlike the other keys this value is upper case, so anything matching it must use the same
     * case.
     */
    String actionGetPayment = "ACTION_GET_PAYMENT";

    String blankValue = "";

    String paramCollectInfo = "param_collect_info";


    String paramsMsg = "params_msg";

    /**
     * These ints are compile-time constants, so classes that use them copy the value in when
     * compiled; changing one needs those classes rebuilt.
     */
    int codeMinus1 = -1;
    int code0 = 0;
    int code1 = 1;
    /**
     * Equal to code1, so the two cannot be told apart at runtime.
     */
    int code1b = 1;
    int code3 = 3;
    int code10 = 10;
    int code100 = 100;
    int code258 = 258;
    int code260 = 260;
    int code276 = 276;
    int code280 = 280;
    int code283 = 283;
    int code312 = 312;
    int code313 = 313;
    int code450 = 450;
}
