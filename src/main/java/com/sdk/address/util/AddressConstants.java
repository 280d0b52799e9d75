/*
 * Holds shared constants for the address component: boolean and integer flags, string keys, locale
 * tags and action names for broadcasts and map-choose entries. Most are compile-time final values.
 * Three integers are plain mutable statics, so any code can reassign them, and the new value is
 * what every later reader in the process sees.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    /**
     * Because retention is SOURCE, the compiler drops this annotation, so it appears neither in
     * class files nor to reflection at runtime; it can matter only to tools that read source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    /**
     * As a static final with a constant initializer, this value is inlined into the code that
     * reads it, and branches that test it can be removed at compile time; changing it means
     * recompiling every user.
     */
    public static final boolean featureFlagOne = false;

    public static final boolean featureFlagTwo = false;

    public static final int levelOne = 1;

    public static final int levelTwo = 2;

    public static final int codeTwo = 2;

    public static final int typeOneCode = 1;

    public static final int typeTwo = 2;

    public static final int departureType = 1;

    /**
     * Unlike the values above, this is not final: it can change at runtime, it is shared by all
     * callers, and nothing synchronizes access to it.
     */
    public static int defaultMode = 1;

    public static int modeThree = 3;

    public static int defaultLevel = 2;

    /**
     * Keys and switch names are matched as exact strings, so case matters; SEARCH_RECORD_SWITCH
     * and the lower-case switch names are distinct keys.
     */
    public static final String codeKey = "code";

    public static final String recKey = "rec";

    public static final String localeZhCn = "zh-CN";

    public static final String localeEnUs = "en-US";

    public static final String mapAddress = "map-address";

    public static final String recSwitch = "rec_switch";

    public static final String sugSwitch = "sug_switch";

    public static final String addressTypeKey = "addressType";

    public static final String noResultSwitch = "noresult_switch";

    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";

    public static final String addrKey = "addr";

    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";

    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";

    public static final String destinationModeParam = "map_destination_mode_param";

    /**
     * Senders and receivers must use this exact string for a broadcast to match.
     */
    public static final String citySelectedAction = "sdk_address_city_selected_action";

    public static final String departureSelectedAction = "sdk_address_departure_selected_action";

    public static final String topTabMapChooseTab = "top_tab_map_choose_t";

    public static final String sugMapChooseTab = "sug_map_choose_t";

    public static final String recMapChooseTab = "rec_map_choose_t";

    public static final String noSugMapChooseTab = "no_sug_map_choose_t";

    public static final String sugBottomMapChooseTab = "sug_bottom_map_choose_t";

    public static final String topTipContentSearchEntrance = "top_tip_content_search_entrance";

    public static final String citySelectedActionForInner = "sdk_address_city_selected_action_for_inner";

    public static final String mapChooseTypeParam = "map_choose_type_param";

    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";

    public static final String nativeMapEndDragMap = "native_map_end_drag_map";

    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";

    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";

    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";

    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";

    public static final String addressSelectedAction = "sdk_address_address_selected_action";

}
