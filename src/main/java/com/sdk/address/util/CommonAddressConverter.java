/*
 * Converts between the RpcPoi form used in recommendation responses and the RpcCommonPoi form of
 * common addresses. toCommonAddresses takes the home and company POIs from an RpcRecSug and
 * converts each with toCommonPoi. It labels them with localized names and the response's search
 * id, then returns them in an RpcCommon list, home first. toRpcPoi maps the copied fields back,
 * but the name and type set here are not carried into RpcPoi.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.FastFrameContext;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

public class CommonAddressConverter {

    public static RpcCommon toCommonAddresses(FastFrameContext context, RpcRecSug rpcRecAndSug) {

        // errno is always 0 and the list is always non-null, even when both POIs are missing and
        // it stays empty; rpcRecAndSug itself must be non-null.
        RpcCommon rpcRecResult = new RpcCommon();
        rpcRecResult.errno = 0;
        rpcRecResult.commonAddresses = new ArrayList<RpcCommonPoi>();

        RpcCommonPoi home = toCommonPoi(rpcRecAndSug.home_poi);
        // A home_poi that is null or has no base_info is skipped, so the list holds zero, one or
        // two entries.
        if (home != null) {
            home.name = context.getString(R.string.poi_one_address_home_param);
            // This overload sets type 3 for home and 4 for company; the Context overload leaves
            // type at RpcCommonPoi's default.
            home.type = 3;
            // The response's search_id overwrites the searchId that toCommonPoi copied from the
            // POI.
            home.searchId = rpcRecAndSug.search_id;
            rpcRecResult.commonAddresses.add(home);
        }

        RpcCommonPoi company = toCommonPoi(rpcRecAndSug.company_poi);
        if (company != null) {
            company.name = context.getString(R.string.poi_one_address_company_param);
            company.type = 4;
            company.searchId = rpcRecAndSug.search_id;
            rpcRecResult.commonAddresses.add(company);
        }

        return rpcRecResult;
    }

    /**
     * Works like the FastFrameContext version, except that it assigns no type.
     */
    public static RpcCommon toCommonAddresses(Context context, RpcRecSug rpcRecAndSug) {

        RpcCommon rpcRecResult = new RpcCommon();
        rpcRecResult.errno = 0;
        rpcRecResult.commonAddresses = new ArrayList<RpcCommonPoi>();

        RpcCommonPoi home = toCommonPoi(rpcRecAndSug.home_poi);
        if (home != null) {
            home.name = context.getString(R.string.poi_one_address_home_param);
            home.searchId = rpcRecAndSug.search_id;
            rpcRecResult.commonAddresses.add(home);
        }

        RpcCommonPoi company = toCommonPoi(rpcRecAndSug.company_poi);
        if (company != null) {
            company.name = context.getString(R.string.poi_one_address_company_param);
            company.searchId = rpcRecAndSug.search_id;
            rpcRecResult.commonAddresses.add(company);
        }

        return rpcRecResult;
    }

    public static RpcCommonPoi toCommonPoi(RpcPoi rpcPoi) {

        // Without base_info there are no coordinates or names to copy, so null is returned instead
        // of an empty POI.
        if (rpcPoi == null || rpcPoi.base_info == null) {
            return null;
        }

        RpcCommonPoi poi = new RpcCommonPoi();
        poi.displayName = rpcPoi.base_info.displayname;
        poi.address = rpcPoi.base_info.address;
        poi.addressDetail = rpcPoi.base_info.addressAll;
        poi.latitude = rpcPoi.base_info.lat;
        poi.longitude = rpcPoi.base_info.lng;
        poi.cityId = rpcPoi.base_info.city_id;
        poi.cityName = rpcPoi.base_info.city_name;
        poi.poi_id = rpcPoi.base_info.poi_id;
        poi.countryID = rpcPoi.base_info.countryId;
        poi.countryCode = rpcPoi.base_info.countryCode;
        // Unlike the other fields, searchId comes from the RpcPoi itself, not from base_info.
        poi.searchId = rpcPoi.searchId;
        poi.srcTag = rpcPoi.base_info.srctag;

        return poi;
    }

    public static RpcPoi toRpcPoi(RpcCommonPoi commonPoi) {

        if (commonPoi == null) {
            return null;
        }

        // A new base_info is created so every copied field has a target; fields that RpcCommonPoi
        // lacks stay at RpcPoiBaseInfo defaults.
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.displayname = commonPoi.displayName;
        poi.base_info.address = commonPoi.address;
        poi.base_info.addressAll = commonPoi.addressDetail;
        poi.base_info.lat = commonPoi.latitude;
        poi.base_info.lng = commonPoi.longitude;
        poi.base_info.city_name = commonPoi.cityName;
        poi.base_info.city_id = commonPoi.cityId;
        poi.base_info.poi_id = commonPoi.poi_id;
        poi.base_info.countryId = commonPoi.countryID;
        poi.base_info.countryCode = commonPoi.countryCode;
        poi.searchId = commonPoi.searchId;
        poi.base_info.srctag = commonPoi.srcTag;

        return poi;
    }
}
