/*
 * Finds the current process name by trying three sources in turn and caches the first non-empty
 * answer in a static field. It tries the Application API first, then the ActivityThread method
 * through reflection, then a pid match over ActivityManager's running processes. Each source
 * yields null when it fails.
 */
package com.didi.tools.performance;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.peltelin.driver.util.ServiceUtils;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessNameUtils {
    /**
     * Holds the last lookup result. A null or empty value does not count as cached, so the lookup
     * runs again on the next call.
     */
    private static String cachedProcessName;

    public static String getProcessName(Context context) {
        //先使用缓存数据
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        //再从不同系统接口中获取
        cachedProcessName = getProcessNameFromApplication();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = getProcessNameFromActivityThread();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        // Last fallback; its result, possibly null, is stored and returned as is.
        cachedProcessName = getProcessNameFromActivityManager(context);
        return cachedProcessName;
    }

    public static String getProcessNameFromApplication() {
        String processName = null;
        // Application.getProcessName exists only from API level 28, so older devices get null
        // here.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }
        return processName;
    }

    public static String getProcessNameFromActivityThread() {
        String processName = null;
        try {
            // Loads ActivityThread without initializing it and invokes its static
            // currentProcessName. Any reflection error is printed and null is returned.
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method getProcessName = activityThread.getDeclaredMethod("currentProcessName");
            getProcessName.setAccessible(true);
            Object result = getProcessName.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    public static String getProcessNameFromActivityManager(Context context) {
        try {
            int myPid = Process.myPid();
            ActivityManager manager = (ActivityManager) ServiceUtils.getSystemService(context, Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    // 通过调用ActivityManager的getRunningAppProcesses()方法获得系统里所有正在运行的进程
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                        // Matches this process by its pid. When no entry matches, the loop ends
                        // and the method returns null.
                        if (processInfo.pid == myPid) {
                            return processInfo.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
