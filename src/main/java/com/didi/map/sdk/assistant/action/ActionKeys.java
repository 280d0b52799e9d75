/*
 * Groups string action keys into nested classes by area: recommendation and suggestion,
 * navigation, general events, and traffic report exit. The nested classes only serve as
 * namespaces, so callers write ActionKeys.NaviKeys.X and so on. Every value is a distinct
 * lowercase string, so exact comparison tells any two apart. The constants are inlined at compile
 * time, so changing a value means recompiling every class that uses it.
 */
package com.didi.map.sdk.assistant.action;

public class ActionKeys {
    /**
     * Keys for recommendation and suggestion starts; the constant name REC_FUNC_STAR and its value
     * are used as written.
     */
    public static class RecKeys {
        public static final String REC_FUNC_STAR = "rec_func_star";
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }

    /**
     * The largest group; most values begin with "navi_", though a few, such as refresh_road and
     * change_road, do not.
     */
    public static class NaviKeys {
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String ETA_FUNC_START = "eta_func_start";

        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";
        public static final String REFRESH_ROAD = "refresh_road";
        public static final String CHANGE_ROAD = "change_road";
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        /**
         * The part and full keys sit beside NAVI_VIEW_SWITCH as separate strings; nothing here
         * links them.
         */
        public static final String NAVI_VIEW_PART = "navi_view_part";
        public static final String NAVI_VIEW_FULL = "navi_view_full";
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        /**
         * Six keys share the "navi_end_replace_" prefix and differ only in the suffix, so an exact
         * match is needed to tell them apart.
         */
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";

        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";

        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";

        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";

        /**
         * The three traffic_report_ keys live here, while TRAFFIC_REPORT_EXIT has its own class
         * further down.
         */
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";
    }

    /**
     * Event keys; unlike the navigation group, they carry no shared prefix.
     */
    public static class EventKeys {
        public static final String BRIGHT_CHANGE = "bright_change";

        public static final String VOLUME_CHANGE = "volume_change";

        public static final String SHOW_NAVI_LINE = "show_navi_line";

        public static final String TELEVI_CHANGE = "televi_change";

        /**
         * "exception" is a prefix of "exception_net_unavailable", so prefix matching would not
         * separate them.
         */
        public static final String EXCEPTION = "exception";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";

        public static final String SHUTDOWN = "shutdown";

        public static final String MAP_SCALE_CHANGE = "map_scale_change";
        public static final String MAP_THEME_CHANGE = "map_theme_change";

        public static final String IGNORE = "ignore";

        public static final String CHAT_BROADCAST = "chat_broadcast";

        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
    }

    /**
     * Holds only the exit key, apart from the other traffic report keys in NaviKeys.
     */
    public static class TrafficReportKeys {
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }
}
