/*
 * Configures the status bar of an Activity window and reads its height. On API 23 and up,
 * setStatusBar makes the bar transparent with content laid out beneath it; on API 19 to 22 it
 * makes the bar translucent. It then calls applyDecorFlags to set the icon style.
 * setLightStatusBar paints the bar white instead. The height is cached in a static field after the
 * first successful lookup.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 设置状态栏样式
 */
public class StatusBarUtil {

    /**
     * 0 means the height has not been found yet; any positive value is returned directly by later
     * calls.
     */
    public static int cachedStatusBarHeight;

    private StatusBarUtil() {
    }

    public static void setStatusBar(Activity activity) {
        // Passing false selects dark status bar icons for a light background.
        setStatusBar(activity, false);
    }

    public static void setStatusBar(Activity activity, boolean darkStatusBar) {
        if (activity == null) {
            return;
        }
        applyStatusBar(activity, darkStatusBar);
    }

    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.WHITE);
            // With layoutFullscreen false the existing layout flags are left as they are;
            // darkStatusBar false adds the light-status-bar flag.
            applyDecorFlags(window.getDecorView(), false, false);
        }
    }

    private static void applyStatusBar(Activity activity, boolean darkStatusBar) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This replaces all current system UI flags rather than adding to them;
            // applyDecorFlags then reads them back and adds the icon flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4-5.x：沉浸状态栏，不支持变色字
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Below API 23 applyDecorFlags returns at once, so on API 19 to 22 only the translucent
        // flag takes effect.
        applyDecorFlags(window.getDecorView(), darkStatusBar, true);
    }

    private static void applyDecorFlags(View decorView, boolean darkStatusBar, boolean layoutFullscreen) {
        if (decorView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        int flags = decorView.getSystemUiVisibility();
        if (layoutFullscreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // The light-status-bar flag asks for dark icons, so darkStatusBar true clears it and false
        // sets it.
        flags = darkStatusBar ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 获取状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight > 0) {
            return cachedStatusBarHeight;
        }
        // The height comes from the framework's status_bar_height dimen, and context must be
        // non-null. If the dimen is missing, resourceId is 0, the cache stays 0 and every later
        // call looks it up again.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return cachedStatusBarHeight;
    }
}
