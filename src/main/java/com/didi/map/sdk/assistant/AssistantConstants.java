/*
 * Holds shared constants for the assistant: five integer codes in the nested Code class, plus
 * string keys, scene and mode names, and one fixed hint text. All are static final compile-time
 * constants, so other classes copy their values in when compiled.
 */
package com.didi.map.sdk.assistant;

public class AssistantConstants {
    /**
     * The codes are plain ints 1 through 5; nothing in this file gives them further meaning.
     */
    public static class Code {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;

    }

    public static final String PASSENGER_REC_KEY = "psnger_rec";
    public static final String START_REC_PAGE = "start_rec_page";
    public static final String END_REC_PAGE = "end_rec_page";

    public static final String OLD_MAN_REC = "psnger_old_man_rec";
    public static final String OLD_MAN_PRODUCT_ACC_KEY = "psnger_old_man_product_acckey";
    public static final String OLD_MAN_PRODUCT_ID = "psnger_old_man_product_id";

    public static final String PARAM_CALLER = "param_caller";

    /**
     * Fixed Chinese hint text, used as written.
     */
    public static final String DEFAULT_HINT_TEXT = "这可真是难为我了，小滴还是更擅长帮你查询地点";

    public static final String FLOAT_VIEW_TYPE = "float_view_type";
    public static final String FLOAT_VIEW_TEXT = "float_view_text";

    public static final String ONLINE_CAR_HAILING_PASSENGER_SCENE = "ONLINE_CAR_HAILING_PASSENGER";

    public static final String CRUISE = "cruise";
}
