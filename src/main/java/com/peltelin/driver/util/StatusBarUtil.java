/*
 * Makes an Activity's status bar transparent or translucent depending on API level, and sets
 * whether its icons are drawn light or dark. setTranslucent checks support, then applyTranslucent
 * sets window flags and finally delegates icon colour to setLightStatusBarIcons. A placeholder
 * view can be sized to the status bar height so content laid out under the bar is pushed clear of
 * it. That height is looked up from framework resources and cached in a static field.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.peltelin.driver.app.DriverApp;

public final class StatusBarUtil {

    /**
     * Cached pixel height; it stays 0 until a lookup succeeds, and each call retries while it is
     * 0.
     */
    private static int statusBarHeight;

    private StatusBarUtil() {
    }

    public static void setTranslucent(Activity activity) {
        // Defaults to true, which clears the light-status-bar flag so the icons are drawn light.
        setTranslucent(activity, true);
    }


    public static void setTranslucent(Activity activity, boolean light) {
        if (!isTranslucentSupported()) {
            return;
        }
        applyTranslucent(activity, light);
    }


    private static void applyTranslucentDefault(Activity activity) {
        applyTranslucent(activity, false);
    }

    private static void applyTranslucent(Activity activity, boolean light) {
        Window w = activity.getWindow();
        if (w == null) {
            return;
        }
        // From API 23 the bar is drawn by the app in a transparent colour, and the
        // layout-fullscreen flag lets content extend underneath it, so pages need a placeholder
        // for the bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int uiFlags = w.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            w.getDecorView().setSystemUiVisibility(uiFlags);
            w.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 修改图标灰白色，配合透明背景，防止看不到系统图标
        setLightStatusBarIcons(w.getDecorView(), light);
    }

    /**
     * 是否支持修改
     *
     * @return true 支持, false 否则
     */
    public static boolean isTranslucentSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static void setLightIcons(final Activity activity, boolean lightIcons) {
        // No change is made when ActivityStateUtil.isActivityDestroyed returns true.
        if (ActivityStateUtil.isActivityDestroyed(activity)) {
            return;
        }
        Window window = activity.getWindow();
        setLightStatusBarIcons(window.getDecorView(), lightIcons);
    }

    /**
     * 修改状态栏前景色(图标等)
     * 从6.0开始才支持，这里添加了判断版本
     *
     * @param dark true 白色图标, false 深色图标
     */
    private static void setLightStatusBarIcons(View v, boolean dark) {
        if (v == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Re-adds layout-fullscreen so toggling icon colour does not pull content back out
            // from under the bar. With dark = true the light-status-bar bit is cleared (light
            // icons); with false it is set (dark icons).
            int flag = v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (dark) {
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            v.setSystemUiVisibility(flag);
        }
    }

    /**
     * 修改状态栏占位view的高度
     *
     * @param placeholder 占位view
     */
    public static void setStatusBarPlaceholder(View placeholder) {
        if (isTranslucentSupported()) {
            // Requires the placeholder to already have layout params; the height comes from the
            // application context, not the placeholder's own context.
            placeholder.getLayoutParams().height = getStatusBarHeight(DriverApp.getContext());
            placeholder.setVisibility(View.VISIBLE);
        } else {
            placeholder.setVisibility(View.GONE);
        }
    }

    /**
     * 获取状态栏高度。
     *
     * @param context 上下文。
     * @return 高度，为0则不支持，大于0则是有效值。
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        if (statusBarHeight <= 0) {
            // Resolves the framework's status_bar_height dimension by name; if it is not found,
            // the height stays 0 and 0 is returned.
            int statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId);
            }
        }
        return statusBarHeight;
    }
}
