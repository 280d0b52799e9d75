/*
 * Holds process-wide feedback state in static fields: an on/off flag and the user name reported
 * with feedback. Switching the language provider stores it in FeedbackSettings, then tears down
 * the floating view, clears the dynamic menu items and reloads the menu, so the menu is rebuilt in
 * the new language.
 */
package com.didichuxing.afanty;

import com.didichuxing.afanty.feedback.FeedbackSettings;
import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

public class FeedbackSetup {

    private static boolean enabled;
    /**
     * Default used until setUserName runs. A null argument is stored as is.
     */
    private static String userName="demo_user";

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String argsUserName) {
        userName = argsUserName;
    }

    public static void updateLanguageProvider(FeedbackSettings.LanguageProvider languageProvider) {
       FeedbackSettings.languageProvider = languageProvider;
       // 语言切换需要将现在的视图先删除，在重新加载
       FloatingViewApi.uninit();
       FloatingViewState.getInstance().clearDynamicMenuItem();
       FeedbackActivator.loadDynamicMenu(SwarmUtil.getApplication());
    }
}
