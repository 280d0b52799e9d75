/*
 * Builds the common request parameters and checks AddressParam inputs before address operations.
 * appendCommonParams fills the caller's map, or a new one, with device, channel, time and language
 * entries. Each validate method checks its conditions in a fixed order and throws AddressException
 * with a message for the first one that fails, so a caller sees only one problem per call.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.map.language.LanguageManager;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.security.safecollector.DeviceInfoCollector;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;

/**
 * 地址组件工具类
 */
public class AddressUtils {
    /**
     * 渠道号
     */
    private static String channelId = SystemUtil.getChannelId();

    /**
     * 添加公共参数
     */
    public static HashMap<String, Object> appendCommonParams(Context context, HashMap<String, Object> hashMap) {
        // A null map is replaced by a new one, so callers must use the returned map; a non-null
        // map is filled in place, and any existing entries under these keys are overwritten.
        if (hashMap == null) {
            hashMap = new HashMap<String, Object>();
        }
        // Without a context, appversion and model are left out, while channel, datatype, time and
        // lang are always put.
        if (context != null) {
            hashMap.put("appversion", DeviceInfoCollector.getAppVersion(context.getApplicationContext()));
            hashMap.put("model", DeviceInfoCollector.getModel(context.getApplicationContext()));
        }
        // channel comes from a static field read once at class initialization, so every call sends
        // the same value.
        hashMap.put("channel", channelId);
        hashMap.put("datatype", 1);
        // time is the wall-clock milliseconds at the moment of the call.
        hashMap.put("time", System.currentTimeMillis());
        hashMap.put("lang", LanguageManager.getInstance().getLanguage());
        return hashMap;
    }

    /**
     * 过滤字符串，只保留0x20-0x7E范围内的可打印ASCII字符
     */
    private static String filterPrintable(String input) {
        // Keeps only chars from 0x20 to 0x7E. For example, a, tab (0x09), b, é (0xE9) gives "ab".
        // The input must be non-null. The buffer is as long as the input, and count marks how much
        // of it was filled.
        char[] raw = input.toCharArray();
        char[] filtered = new char[raw.length];
        int count = 0;
        for (int i = 0; i < raw.length; i++) {
            if ((raw[i] > 0x1F) && (raw[i] < 0x7F)) {
                filtered[count] = raw[i];
                count++;
            }
        }
        return new String(filtered, 0, count);
    }

    /**
     * 校验参数有效
     */
    public static void validateBasicParam(AddressParam param) throws AddressException {

        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * 校验参数有效
     */
    public static void validateHomeCompanyParam(AddressParam param) throws AddressException {

        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * 校验参数有效
     */
    public static void validateNavigationParam(AddressParam param) throws AddressException {

        if (param == null) {
            throw new AddressException("AddressParam is null");
        }

        // Checks run in the order sdkMapType, mapType, then targetAddress; TextUtils.isEmpty
        // treats both null and "" as missing.
        if (TextUtils.isEmpty(param.sdkMapType)) {
            throw new AddressException("AddressParam.sdkMapType is null");
        }

        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }

        if (param.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    /**
     * 校验参数有效
     */
    public static void validateTokenParam(AddressParam param) throws AddressException {

        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        // getUserInfoCallback must be non-null here, since getToken is called on it directly; the
        // token is fetched again on every check.
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
    }

    /**
     * 校验地址相关参数有效性
     */
    public static void validateAddressParam(AddressParam param, RpcPoi poi) throws AddressException {

        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }

        // Only addressType 3 or 4 passes; the message names these as the home and company types.
        // The poi check comes last, so a bad type is reported before a null poi.
        if (param.addressType != 3 && param.addressType != 4) {
            throw new AddressException("AddressParam.addressType illegal(AddressParam.ADDRESS_TYPE_HOME or AddressParam.ADDRESS_TYPE_COMPANY)");
        }

        if (poi == null) {
            throw new AddressException("Address is null");
        }
    }

    /**
     * 校验地址名称相关参数有效性
     */
    public static void validateAddressNameParam(AddressParam param, String addressName) throws AddressException {

        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        // A null name and an empty name are both rejected.
        if (TextUtils.isEmpty(addressName)) {
            throw new AddressException("addressName is null");
        }
    }

    /**
     * The body is empty: it accepts any argument, null included, and never throws.
     */
    public static void validateEmpty(AddressParam param) {
    }

}
