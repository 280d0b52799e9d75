/*
 * String constants for the keys used in feedback data, plus a charset name, the log tag and a file
 * provider authority suffix.
 */
package com.didichuxing.afanty.feedback.util;

public class FeedbackKeys {
    public static final String SI = "si";
    public static final String IMSI = "imsi";
    public static final String MI = "mi";
    public static final String SS = "ss";
    public static final String AN = "an";
    public static final String NAV = "nav";
    public static final String OV = "ov";
    public static final String AV = "av";
    public static final String AVN = "avn";
    public static final String CARRIER = "carrier";
    public static final String NT = "nt";
    public static final String PT = "pt";
    public static final String MSG_ID = "msgid";
    public static final String OVN = "ovn";
    public static final String OT = "ot";
    // 用户id
    public static final String UID = "uid";
    public static final String CUSTOM_INFO = "custom_info";
    // logcat日志
    public static final String LOGCAT = "logcat";
    public static final String SCREENSHOTS = "screenshots";
    public static final String BUSINESS_ID = "businessId";
    // 语言
    public static final String LANG = "lang";
    public static final String CCC = "ccc";
    public static final String PCC = "pcc";

    public static final String B = "b";

    public static final String CITY_ID = "cityId";
    public static final String SMI = "smi";

    public static final String KEY_M = "m";

    public static final String OID = "oid";
    /**
     * Same value as OID, so in a map both constants address one entry and the later write replaces
     * the earlier one.
     */
    public static final String OID_SECONDARY = "oid";
    public static final String RID = "rid";

    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * Also serves as the Logcat tag in OmegaLog.
     */
    public static final String OMEGA_SDK = "omegasdk";

    public static final String IS_DEBUG = "isDebug";

    public static final String F_SEQ = "f_seq";

    public static final String SEQ = "seq";

    public static final String HUIDUID = "huiduid";

    /**
     * Begins with a dot, so it is a suffix to join after a prefix to form a full authority.
     */
    public static final String FILE_PROVIDER_AUTHORITY = ".mas.feedback.fileProvider";
}
