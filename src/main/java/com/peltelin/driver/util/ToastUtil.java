/*
 * Shows toasts in three styles (info icon, confirm icon, no icon), each taking a string or a
 * string resource id with a short or long duration. Every path ends in makeToast, which returns a
 * system toast unless AppConfig enables the custom style. The custom style inflates a layout with
 * an optional icon and a bold message capped at a line limit. That custom toast is a CompatToast
 * whose show, on API 25 only, first uses reflection on the framework's private toast fields so
 * exceptions while showing are caught. Empty messages and resource ids of 0 or below show nothing.
 */
package com.peltelin.driver.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.didi.sdk.tools.utils.StringUtils;
import com.peltelin.driver.R;
import com.peltelin.driver.app.AppConfig;
import com.peltelin.driver.app.DriverApp;

import java.lang.reflect.Field;

public final class ToastUtil {

    /**
     * Line cap used when a caller gives none; a value of 0 or below leaves the layout's own limit.
     */
    private static final int DEFAULT_MAX_LINES  = 2;

    private ToastUtil() {}

    // ─── Info（普通信息 Toast，带信息图标）────────────────────────────────────

    public static void showInfoShort(int resId) {
        // Ids of 0 or below are skipped, and lookup failures such as an unknown id are printed and
        // swallowed, so the caller sees no exception.
        if (resId > 0) {
            try {
                showInfoShort(DriverApp.getApplication().getResources().getString(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showInfoLong(int resId) {
        if (resId > 0) {
            try {
                showInfoLong(DriverApp.getApplication().getResources().getString(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showInfoShort(String message) {
        // An empty message shows nothing, so no blank toast appears.
        if (!StringUtils.isEmpty(message)) {
            makeToast(message, R.drawable.hh_main_driver_sdk_icon_toast_info, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showInfoLong(String message) {
        if (!StringUtils.isEmpty(message)) {
            makeToast(message, R.drawable.hh_main_driver_sdk_icon_toast_info, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The caller's maxLines replaces DEFAULT_MAX_LINES; 0 or below keeps the layout's limit.
     */
    public static void showInfoShort(String message, int maxLines) {
        if (!StringUtils.isEmpty(message)) {
            makeToast(message, R.drawable.hh_main_driver_sdk_icon_toast_info, Toast.LENGTH_SHORT, maxLines).show();
        }
    }

    public static void showDetail(String message) {
        // Same as showInfoShort(message): short duration, info icon, two lines.
        showInfoShort(message);
    }

    // ─── Success（成功 Toast，带确认图标）────────────────────────────────────

    public static void showSuccessShort(int resId) {
        if (resId > 0) {
            try {
                showSuccessShort(DriverApp.getApplication().getResources().getString(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showSuccessLong(int resId) {
        if (resId > 0) {
            try {
                showSuccessLong(DriverApp.getApplication().getResources().getString(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showSuccessShort(String message) {
        if (!StringUtils.isEmpty(message)) {
            makeToast(message, R.drawable.hh_main_driver_sdk_icon_toast_confirm, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showSuccessLong(String message) {
        if (!StringUtils.isEmpty(message)) {
            makeToast(message, R.drawable.hh_main_driver_sdk_icon_toast_confirm, Toast.LENGTH_LONG).show();
        }
    }

    // ─── Plain（无图标 Toast）────────────────────────────────────────────────

    public static void showPlainShort(int resId) {
        if (resId > 0) {
            try {
                showPlainShort(DriverApp.getApplication().getResources().getString(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showPlainLong(int resId) {
        if (resId > 0) {
            try {
                showPlainLong(DriverApp.getApplication().getResources().getString(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showPlainShort(String message) {
        if (!StringUtils.isEmpty(message)) {
            // -1 means no icon; makeToast hides the icon container for any negative value.
            makeToast(message, -1, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showPlainLong(String message) {
        if (!StringUtils.isEmpty(message)) {
            makeToast(message, -1, Toast.LENGTH_LONG).show();
        }
    }

    // ─── 内部构造 ────────────────────────────────────────────────────────────

    private static Toast makeToast(String message, int iconRes, int duration) {
        return makeToast(message, iconRes, duration, DEFAULT_MAX_LINES);
    }

    /**
     * 构造自定义 Toast；未启用自定义样式时退回系统 Toast。
     */
    private static Toast makeToast(String message, int iconRes, int duration, int maxLines) {
        // The system toast ignores iconRes and maxLines.
        if (!AppConfig.isCustomToast()) {
            return Toast.makeText(DriverApp.getApplication(), message, duration);
        }

        Application app = DriverApp.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        // Inflated without a parent because the view becomes the toast's whole content.
        View view = inflater.inflate(R.layout.hh_main_driver_sdk_common_toast, null);

        // Any id of 0 or more is set on the icon; only negative values hide the icon container.
        if (iconRes > -1) {
            ImageView iconView = view.findViewById(R.id.iv_icon);
            iconView.setImageResource(iconRes);
        } else {
            view.findViewById(R.id.ll_icon_root).setVisibility(View.GONE);
        }

        TextView msgView = view.findViewById(R.id.tv_msg);
        msgView.getPaint().setFakeBoldText(true);
        msgView.setText(message);
        if (maxLines > 0) {
            msgView.setMaxLines(maxLines);
        }
        // Matching content description lets accessibility services read the message.
        msgView.setContentDescription(message);

        CompatToast toast = new CompatToast(app);
        toast.setDuration(duration);
        toast.setView(view);
        // 仅在 SDK 30 以下设置 gravity
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 the toast is centered horizontally; from 30 on the system placement is
            // kept.
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        return toast;
    }

    // ─── 反射工具 ────────────────────────────────────────────────────────────

    private static Object getPrivateField(Object obj, String fieldName) {
        try {
            // The field is looked up on the runtime class and then its superclasses; any failure,
            // such as a missing field or denied access, yields null.
            Field field = findField(obj.getClass(), fieldName);
            if (null != field) {
                field.setAccessible(true);
                return field.get(obj);
            }

        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * Same lookup as getPrivateField; true only if the value was written, false on any lookup or
     * access failure.
     */
    private static boolean setPrivateField(Object obj, String fieldName, Object value) {
        try {
            Field field = findField(obj.getClass(), fieldName);
            if (null != field) {
                field.setAccessible(true);
                field.set(obj, value);
                return true;
            }

        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * getDeclaredField sees one class's own fields, private ones included, so each superclass up
     * to Object is tried; the first match wins, so a subclass field hides one of the same name
     * above it.
     */
    private static Field findField(Class<?> cls, String fieldName) {
        for (; cls != null; cls = cls.getSuperclass()) {
            try {
                return cls.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
            }
        }
        return null;
    }

    // ─── CompatToast（Android 7.1 上吞掉 Toast 内部 TN 抛出的异常）──────────

    private static final class CompatToast extends Toast {
        public CompatToast(Context context){super(context);}

        @Override
        public void show() {
            // Every early return still passes through finally, so super.show() always runs; the
            // try only decides which hook is installed first.
            try {
                // Only API 25 (Android 7.1) is patched; other levels show the toast unchanged.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
                    return;
                }

                Object tn = getPrivateField(this, "mTN");
                if (null == tn) {
                    return;
                }

                // First choice is a callback on TN's handler: Handler.dispatchMessage consults
                // mCallback for messages without a posted runnable, and a true result stops it
                // there.
                Object handler = getPrivateField(tn, "mHandler");
                if ( handler != null && handler instanceof Handler
                        && setPrivateField(handler, "mCallback", new SafeHandlerCallback((Handler)handler)) ) {
                    return;
                }

                // Fallback when no callback could be set: wrap the mShow runnable so a throw from
                // it is swallowed.
                Object showRunnable = getPrivateField(tn, "mShow");
                if (showRunnable != null && showRunnable instanceof Runnable
                        && !setPrivateField(tn, "mShow", new SafeRunnable((Runnable)showRunnable))) {
                    return;
                }
            } finally {
                super.show();
            }
        }

    }

    /**
     * Runs the wrapped runnable and discards any Throwable, Errors included.
     */
    private static final class SafeRunnable implements Runnable {
        final Runnable wrapped;

        SafeRunnable(Runnable runnable) {
            this.wrapped = runnable;
        }

        @Override
        public void run() {
            try {
                wrapped.run();
            } catch (Throwable e) {
            }
        }
    }

    private static final class SafeHandlerCallback implements Handler.Callback {
        final Handler handler;

        SafeHandlerCallback(Handler handler) {
            this.handler = handler;
        }

        @Override
        public boolean handleMessage(Message msg) {
            try {
                // The handler's own handleMessage still does the work, but any exception it throws
                // stops here.
                handler.handleMessage(msg);
            } catch (Throwable e) {

            }
            // Returning true tells dispatchMessage the message is handled, so handleMessage is not
            // called a second time.
            return true;
        }
    }

}
