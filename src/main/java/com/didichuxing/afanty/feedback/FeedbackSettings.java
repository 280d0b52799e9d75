/*
 * Static store for the extra fields attached to feedback and for the current language provider,
 * plus language tag constants. The provider starts null and is replaced through
 * FeedbackSetup.updateLanguageProvider.
 */
package com.didichuxing.afanty.feedback;

import java.util.HashMap;
import java.util.Map;

public class FeedbackSettings {

    public interface LanguageProvider {
        String getLanguage();
    }

    private static Map<String, Object> params = new HashMap<String, Object>();

    public static LanguageProvider languageProvider = null;

    public static final String LANG_EN_US = "en-US";
    public static final String LANG_PT = "portugal";
    public static final String LANG_ZH_CN = "zh-CN";
    public static final String LANG_ZH_TW = "zh-TW";
    public static final String LANG_ZH_HK = "zh-HK";

    /**
     * 设置额外字段，会替换之前设置的全部字段
     *
     * @param newParams 新的字段，为空时只清空
     */
    public static void setParams(Map<String, Object> newParams) {
        params.clear();
        if (newParams != null && !newParams.isEmpty()) {
            params.putAll(newParams);
        }
    }

    /**
     * 获取额外字段
     */
    public static Map<String, Object> getParams() {
        // Returns the shared map itself, not a copy, so a caller's edits change what later readers
        // see.
        return params;
    }
}
