/*
 * Detects which vendor Android ROM the device runs and prompts the user for the overlay ("draw
 * over other apps") permission. Detection reads system properties through a `getprop` subprocess,
 * and the first property found decides both the ROM type and its version. Both values are cached
 * in static fields, so detection runs at most once per process. The overlay dialog opens the
 * system settings screen and stores the caller's callback in a static field. The host Activity
 * must forward its onActivityResult to this class for that callback to fire; on cancel in weak
 * mode it may also prompt for notifications.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.business.api.AppInfoManager;
import com.didi.sdk.business.api.DialogServiceManager;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.DriverInfoManager;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.peltelin.driver.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public final class RomUtil {

    private static final String TAG = "RomUtil";
    /**
     * 请求授权页面的requestCode
     */
    public static final int REQUEST_OVERLAY_PERMISSION = 0x110;

    private static final int BUFFER_SIZE = 1024;
    /**
     * Caps how many times the notification prompt is shown; the count is persisted in preferences,
     * so the cap holds across app restarts.
     */
    private static final int MAX_PERMISSION_REQUESTS = 3;

    private static final String REQUEST_COUNT_KEY = "requestPermissionCount";
    private static final String NOTIFICATION_DIALOG_PREF = "notification_dialog";

    /**
     * Created lazily on the first notification prompt and reused afterwards.
     */
    private static PrefsUtil.Prefs notificationPrefs;

    //Rom类型判断使用到的常量
    public static final String MIUI = "MIUI";
    public static final String EMUI = "EMUI";
    public static final String OPPO = "OPPO";
    public static final String VIVO = "VIVO";
    public static final String FLYME = "FLYME";
    public static final String QIKU = "QIKU";
    public static final String SMARTISAN = "SMARTISAN";
    public static final String SAMSUNG = "SAMSUNG";
    public static final String LENOVO = "LENOVO";


    private static final String BUILD_DISPLAY_ID_PROP = "ro.build.display.id";

    private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    private static final String MIUI_HANDY_MODE_PROP = "ro.miui.has_handy_mode_sf";
    private static final String MIUI_REAL_BLUR_PROP = "ro.miui.has_real_blur";

    private static final String EMUI_VERSION_PROP = "ro.build.version.emui";
    private static final String HW_EMUI_API_LEVEL_PROP = "ro.build.hw_emui_api_level";

    private static final String FLYME_ICON_PROP = "persist.sys.use.flyme.icon";
    private static final String FLYME_PUBLISHED_PROP = "ro.flyme.published";

    private static final String FLYME_PUBLISHED_PROP_2 = "ro.flyme.published";
    private static final String MEIZU_FLYME_PROP = "ro.meizu.setupwizard.flyme";
    private static final String MEIZU_FLYME_PROP_2 = "ro.meizu.setupwizard.flyme";

    private static final String VIVO_OS_NAME_PROP = "ro.vivo.os.name";
    private static final String VIVO_OS_VERSION_PROP = "ro.vivo.os.version";
    private static final String VIVO_OS_VERSION_PROP_2 = "ro.vivo.os.version";
    private static final String VIVO_ROM_VERSION_PROP = "ro.vivo.rom.version";

    private static final String GIONEE_VERSION_PROP = "ro.gn.sv.version";

    private static final String OPPO_ROM_VERSION_PROP = "ro.build.version.opporom";

    private static final String SMARTISAN_VERSION_PROP = "ro.smartisan.version";

    private static final String LENOVO_VERSION_PROP = "ro.lenovo.lvp.version";

    /**
     * rom类型
     */
    private static String romType;

    /**
     * rom版本号
     */
    private static String romVersion;

    private RomUtil() {
    }

    /**
     * 检查当前手机是否为MIUI
     */
    public static boolean isMiui() {
        return isRomType(MIUI);
    }

    /**
     * 检查当前手机是否为EMUI
     */
    public static boolean isEmui() {
        return isRomType(EMUI);
    }

    /**
     * 检查当前手机是否为VIVO
     */
    public static boolean isVivo() {
        return isRomType(VIVO);
    }

    /**
     * 检查当前手机是否为OPPO
     */
    public static boolean isOppo() {
        return isRomType(OPPO);
    }

    /**
     * 检查当前手机是否为FLYME
     */
    public static boolean isFlyme() {
        return isRomType(FLYME);
    }

    /**
     * 检查当前手机是否为360
     */
    public static boolean isQiku() {
        // Detection never assigns QIKU or "360" directly, so a match can only come from the
        // manufacturer fallback in isRomType, which uppercases Build.MANUFACTURER.
        return isRomType(QIKU) || isRomType("360");
    }

    public static boolean isSmartisan() {
        return isRomType(SMARTISAN);
    }

    /**
     * 获取rom类型
     */
    public static String getRomType() {
        if (romType == null) {
            // Passing "" is only for its side effect of running detection and filling romType and
            // romVersion; the boolean result is discarded.
            isRomType("");
        }
        return romType;
    }

    /**
     * 获取rom版本号
     */
    public static String getRomVersion() {
        if (romVersion == null) {
            isRomType("");
        }
        return romVersion;
    }

    /**
     * 检查当前rom类型
     *
     * @return 如果type为空，则主要用来获取rom类型
     */
    public static boolean isRomType(String type) {
        // Once detection has run, every later call is a plain string comparison against the cached
        // type.
        if (romType != null) {
            return romType.equals(type);
        }


        //开始一个个判断
        // 都是按照版本号是否为空来判断的
        if (!TextUtils.isEmpty(romVersion = readSystemProp(MIUI_VERSION_NAME_PROP))) {
            romType = MIUI;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProp(EMUI_VERSION_PROP))) {
            romType = EMUI;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProp(OPPO_ROM_VERSION_PROP))) {
            romType = OPPO;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProp(VIVO_OS_VERSION_PROP_2))) {
            romType = VIVO;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProp(SMARTISAN_VERSION_PROP))) {
            romType = SMARTISAN;
        } else if ((romVersion = Build.DISPLAY).toUpperCase().contains("FLYME")) {
            romType = FLYME;
        } else {
            /**
             * 一些杂牌系统或Google原生版本
             * 为了避免过多的if检查判断的过程，附上手机品牌或产商信息
             */
            romVersion = "unknown";
            // Any other ROM takes the manufacturer name in upper case, e.g. "samsung" becomes
            // "SAMSUNG", which is how the SAMSUNG and LENOVO constants can match.
            romType = Build.MANUFACTURER.toUpperCase();
        }

        return romType.equals(type);
    }

    /**
     * 读取系统属性
     *
     * @return 读取失败时为null
     */
    public static String readSystemProp(String name) {
        String line = null;
        BufferedReader input = null;
        try {
            // Runs the shell `getprop` command and keeps only its first output line. An unset
            // property gives an empty line or null at end of stream, and callers treat both as
            // absent via TextUtils.isEmpty.
            Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), BUFFER_SIZE);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read prop " + name, ex);
            // A failure to start the process or read its output yields null instead of propagating
            // the exception.
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * 检查悬浮窗权限
     *
     * @param context 上下文
     * @return 是true 则表示有权限
     */
    public static boolean canDrawOverlays(Context context) {

        // Runtime overlay permission exists only from API 23; older versions report true without
        // any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * 显示权限配置页
     *
     * @param context 上下文
     */
    public static void showOverlayPermissionDialog(final Context context, String content, final boolean isWeak, final ResultCallback callback) {
        // Below API 23 nothing is shown and the callback is never stored, so the caller gets no
        // onResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Both tracking maps carry the driver id; operation 1 marks the confirm button and 2 marks
        // cancel.
        long did = DriverInfoManager.getInstance().getDriverId();
        HashMap<String, Object> okEntry = new HashMap<>();
        okEntry.put("operation", 1);
        okEntry.put("driver_id", did);

        HashMap<String, Object> cancelEntry = new HashMap<>();
        cancelEntry.put("operation", 2);
        cancelEntry.put("driver_id", did);

        DialogServiceProvider.DialogInfo dialogInfo = new DialogServiceProvider.DialogInfo.Builder()
                .setTitle(content)
                .setType(1)
                .setTrackEvent(new DialogServiceProvider.DialogInfo.TrackEvent("gulf_d_x_xuanfuchuangshouquan_tanchuang_sw"))
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setButtonId(1)
                        .setText(context.getString(R.string.hh_main_go_to_settings_page))
                        .setHighlighted(true)
                        .setTrackEvent(new DialogServiceProvider.DialogInfo.TrackEvent("gulf_d_x_xuanfuchuangshouquan_tanchuang_ck").setParams(okEntry))
                        .build())
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setButtonId(2)
                        .setText(context.getString(R.string.cancel_txt))
                        .setTrackEvent(new DialogServiceProvider.DialogInfo.TrackEvent("gulf_d_x_xuanfuchuangshouquan_tanchuang_ck").setParams(cancelEntry))
                        .build())
                .build();
        // The confirm path casts context to Activity, so callers must pass an Activity here.
        DialogServiceManager.getInstance().showDialog(context, dialogInfo, new DialogServiceProvider.DialogCallback<BaseNetResponse>() {
            @Override
            public void onConfirm(String leftBtnTxt, BaseNetResponse response, String rightBtnTxt) {
                //显示权限配置页面
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                ((Activity) context).startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);


                // The callback goes into a static field, replacing any earlier one, and stays
                // there to be read by onActivityResult when the settings screen returns.
                overlayCallback = callback;
            }

            @Override
            public void onCancel(String leftBtnTxt, BaseNetResponse response, String rightBtnTxt) {
                // Only in weak mode does declining the overlay prompt fall through to the
                // notification prompt.
                if (isWeak) {
                    handleNotificationPermission(context);
                }
            }
        });
    }

    /**
     * Offers to open the app's notification settings when notifications are disabled and
     * NotificationUtil.shouldShowDialog allows it, at most MAX_PERMISSION_REQUESTS times in total.
     */
    private static void handleNotificationPermission(final Context context) {
        if (NotificationUtil.isNotificationEnabled(context)) {
            return;
        }
        // Skips the prompt unless NotificationUtil.shouldShowDialog says it should show.
        if (!NotificationUtil.shouldShowDialog()) {
            return;
        }

        if (notificationPrefs == null) {
            notificationPrefs = PrefsUtil.Prefs.getInstance(NOTIFICATION_DIALOG_PREF);
        }

        // 累计申请次数
        int count = notificationPrefs.getInt(REQUEST_COUNT_KEY, 0);

        // The count is incremented before the dialog shows, so shown-but-ignored prompts also
        // count. Stored values 0, 1 and 2 each show a prompt; once it reaches 3, no prompt
        // appears.
        if (count < MAX_PERMISSION_REQUESTS) {
            notificationPrefs.putInt(REQUEST_COUNT_KEY, count + 1);
            Log.e("jdoe", "-- jdoe, handleNotificationAndTtsForQ: 222");
            DialogServiceProvider.DialogInfo notificationCheckDialog = new DialogServiceProvider.DialogInfo.Builder().setTitle(context.getString(R.string.hh_main_main_dialog_title, AppInfoManager.getInstance().getAppName())).
                    setContent(context.getString(R.string.hh_main_main_dialog_content)).
                    addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(context.getString(R.string.hh_main_main_dialog_open)).
                            setLabel(context.
                                    getString(R.string.hh_main_main_dialog_open)).setButtonId(1).setHighlighted(true).
                            build()).
                    addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(context.getString(R.string.hh_main_main_dialog_next_time)).
                            setLabel(context.getString(R.string.hh_main_main_dialog_next_time)).setButtonId(2).setHighlighted(false).
                            build()).build();
            DialogServiceManager.getInstance().showDialog(context, notificationCheckDialog, new DialogServiceProvider.ClickListener() {
                @Override
                public void onClick(int type, int buttonid, String text) {
                    // The button is recognised by its text rather than its id, so this comparison
                    // depends on the button text matching this string resource; any other button
                    // does nothing.
                    if (context.getString(R.string.hh_main_main_dialog_open).equals(text)) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // The app's package is passed as the extra so the settings screen opens on
                        // this app.
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getApplicationContext().getPackageName());
                        context.startActivity(intent);

                    }
                }
            });
        }
    }


    /**
     * Parses the EMUI version as the number after the first underscore, e.g. "X_8.0" gives 8.0.
     * With no underscore, indexOf returns -1 and the whole string is parsed. A null or non-numeric
     * value throws inside the try, and the default 4 is returned.
     */
    private static double getEmuiVersion() {
        double emuiVersion = 4;
        try {
            String version = readProp(EMUI_VERSION_PROP);
            emuiVersion = Double.parseDouble(version.substring(version.indexOf("_") + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emuiVersion;
    }

    /**
     * 读取系统属性.
     *
     * @return prop对应的属性值
     */
    private static String readProp(String prop) {
        // Same getprop read as readSystemProp but without logging; it returns null on IOException.
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + prop);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), BUFFER_SIZE);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * 别的界面发生结果的回调，这里负责识别结果类型，并回调callback
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // resultCode and data are not examined, so the callback only learns that the settings
        // screen returned; canDrawOverlays can tell whether permission is now granted.
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                //只有在android 6.0以上才会有权限的概念
                if (overlayCallback != null) {
                    overlayCallback.onResult();
                }
            }
        }
    }

    //统一回调
    public static ResultCallback overlayCallback;

    /**
     * 回调接口
     */
    public interface ResultCallback {
        /**
         * Called with no arguments once the overlay settings screen returns.
         */
        void onResult();
    }
}
