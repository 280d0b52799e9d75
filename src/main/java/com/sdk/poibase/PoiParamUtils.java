/*
 * Converts between the two request parameter types, AddressParam and PoiSelectParam, by copying
 * fields one by one. It also maps their addressType to a request code and stamps a country id and
 * code onto lists of RpcPoi results. The two converters mirror each other except for the start
 * point: toAddressParam reads it only when present, while toPoiSelectParam always builds a new
 * start pair. Every method is static and keeps no state.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * PoiBase中的各种相互转换的
 */
public class PoiParamUtils {
    /**
     * Maps addressType 3 to 1 and 4 to 2; any other value, such as 0, gives -1. A null param
     * throws NullPointerException.
     */
    public static int getAddressTypeCode(AddressParam addressParam) {
        if (addressParam.addressType == 3) {
            return 1;
        } else if (addressParam.addressType == 4){
            return 2;
        }
        return -1;
    }

    /**
     * Same mapping as getAddressTypeCode, read from a PoiSelectParam.
     */
    public static int getSelectTypeCode(PoiSelectParam poiSelectParam) {
        if (poiSelectParam.addressType == 3) {
            return 1;
        } else if (poiSelectParam.addressType == 4){
            return 2;
        }
        return -1;
    }

    /**
     * Overwrites countryId and countryCode on each poi's base_info in place. Null lists and pois
     * without base_info are skipped, and a call with no lists does nothing.
     */
    public static void setCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>...lists) {
        if (lists != null) {
            for (ArrayList<RpcPoi> list : lists) {
                if (list != null) {
                    for (RpcPoi rpcPoi : list) {
                        if (rpcPoi.base_info != null) {
                            rpcPoi.base_info.countryId = countryId;
                            rpcPoi.base_info.countryCode = countryCode;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same effect as setCountryInfo, step for step.
     */
    public static void applyCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>...lists) {
        if (lists != null) {
            for (ArrayList<RpcPoi> list : lists) {
                if (list != null) {
                    for (RpcPoi rpcPoi : list) {
                        if (rpcPoi.base_info != null) {
                            rpcPoi.base_info.countryId = countryId;
                            rpcPoi.base_info.countryCode = countryCode;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new AddressParam from a PoiSelectParam, or returns null for null input. Object
     * fields such as currentAddress and the callbacks are assigned by reference, so both params
     * share them.
     */
    public static AddressParam toAddressParam(PoiSelectParam param) {
        if (param == null) {
            return null;
        }
        AddressParam addressParam = new AddressParam();
        addressParam.city_id = param.city_id;
        addressParam.departure_time = param.departure_time;
        addressParam.query = param.query;
        addressParam.order_type = param.order_type;
        addressParam.assist = param.assist;
        addressParam.mansearch = param.mansearch;
        addressParam.is_no_cache = param.is_no_cache;
        addressParam.is_test = param.is_test;
        addressParam.productid = param.productid;
        addressParam.accKey = param.accKey;
        addressParam.mapType = param.mapType;
        // Field names differ between the two types here: coordinateType and requesterType map to
        // coordinate_type and requester_type.
        addressParam.coordinate_type = param.coordinateType;
        addressParam.requester_type = param.requesterType;
        addressParam.currentAddress = param.currentAddress;
        // targetAddress is set only when a start poi exists; otherwise it keeps whatever a new
        // AddressParam holds.
        if (param.hasStartPoi()) {
            addressParam.targetAddress = param.startPoiAddressPair.rpcPoi.base_info;
        }
        addressParam.addressType = param.addressType;
        addressParam.showSelectCity = param.showSelectCity;
        addressParam.canSelectCity = param.canSelectCity;
        addressParam.isCrossCity = param.isCrossCity;
        addressParam.showAllCity = param.showAllCity;
        addressParam.fontScale = param.fontScale;
        addressParam.hideHomeCompany = param.hideHomeCompany;
        addressParam.isGlobalRequest = param.isGlobalRequest;
        addressParam.searchHint = param.searchHint;
        addressParam.passengerType = param.passengerType;
        addressParam.managerCallback = param.managerCallback;
        addressParam.getUserInfoCallback = param.getUserInfoCallback;
        addressParam.setExtraParams(param.getExtraParams());
        addressParam.isDisplayTrafficReport = param.isDisplayTrafficReport;
        return addressParam;
    }

    /**
     * Reverse of toAddressParam, returning null for null input and sharing object fields by
     * reference in the same way.
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam param) {
        if (param == null) {
            return null;
        }
        PoiSelectParam poiSelectParam = new PoiSelectParam();
        poiSelectParam.city_id = param.city_id;
        poiSelectParam.departure_time = param.departure_time;
        poiSelectParam.query = param.query;
        poiSelectParam.order_type = param.order_type;
        poiSelectParam.assist = param.assist;
        poiSelectParam.mansearch = param.mansearch;
        poiSelectParam.is_no_cache = param.is_no_cache;
        poiSelectParam.is_test = param.is_test;
        poiSelectParam.productid = param.productid;
        poiSelectParam.accKey = param.accKey;
        poiSelectParam.mapType = param.mapType;
        poiSelectParam.coordinateType = param.coordinate_type;
        poiSelectParam.requesterType = param.requester_type;
        poiSelectParam.currentAddress = param.currentAddress;
        // A new RpcPoi and a new start pair are built on every call, even when targetAddress is
        // null, so the result's startPoiAddressPair is never null. A round trip from a
        // PoiSelectParam without a start pair therefore comes back with one.
        RpcPoi rpcPoi = new RpcPoi(param.targetAddress);
        poiSelectParam.startPoiAddressPair = new PoiSelectPointPair(rpcPoi);
        poiSelectParam.addressType = param.addressType;
        poiSelectParam.showSelectCity = param.showSelectCity;
        poiSelectParam.canSelectCity = param.canSelectCity;
        poiSelectParam.isCrossCity = param.isCrossCity;
        poiSelectParam.showAllCity = param.showAllCity;
        poiSelectParam.fontScale = param.fontScale;
        poiSelectParam.hideHomeCompany = param.hideHomeCompany;
        poiSelectParam.isGlobalRequest = param.isGlobalRequest;
        poiSelectParam.searchHint = param.searchHint;
        poiSelectParam.passengerType = param.passengerType;
        poiSelectParam.managerCallback = param.managerCallback;
        poiSelectParam.getUserInfoCallback = param.getUserInfoCallback;
        poiSelectParam.setExtraParams(param.getExtraParams());
        poiSelectParam.isDisplayTrafficReport = param.isDisplayTrafficReport;
        return poiSelectParam;
    }

}
