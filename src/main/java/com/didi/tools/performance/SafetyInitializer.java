/*
 * Sets up performance monitoring at process start, but only in the process whose name equals the
 * value of eightythreezbszp.eightythreeckpkvbzhl. It loads the switches saved by the previous run
 * into static fields, records how the app was launched and starts SchemeManager. It then clears
 * the saved prefs, and ten seconds later it writes fresh values from ApolloConfigs back to them. A
 * run therefore uses the previous run's remote values, and if the process ends before the delayed
 * save, the next run reads the defaults.
 */
package com.didi.tools.performance;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.tools.performance.launch.LaunchRecorder;
import com.didi.tools.performance.scheme.SchemeManager;
import com.didi.tools.performance.scheme.log.PerformanceLogger;
import com.didichuxing.security.safecollector.eightythreezbszp;
import com.peltelin.driver.util.ServiceUtils;

import java.util.List;
import java.util.Objects;

/**
 * @describe: 安全初始化阶段
 */
public class SafetyInitializer {
    /**
     * Static switch values filled by loadSwitches. They keep their defaults (false, false, null)
     * until initialize passes the process check.
     */
    public static boolean pageSpeedEnable;
    public static boolean launchSpeedEnable;
    public static String netConfig;

    private Context context;

    private SafetyInitializer() {
    }

    /**
     * Order matters: loadSwitches must read the prefs before clearPrefs wipes them, and the
     * delayed saveSwitches needs this.context set first.
     */
    public void initialize(Context context) {
        String currentProcessName = ProcessNameUtils.getProcessName(context);
        PerformanceLogger.getInstance().log("runtime-page ", "SafetyMode initialize currentProcessName " + currentProcessName);
        if (!currentProcessName.equals(eightythreezbszp.eightythreeckpkvbzhl(context))) {
            return;
        }
        this.context = context;
        loadSwitches();
        SchemeManager.getInstance().init(this.context);
        clearPrefs();
        // 十秒后从 Apollo 读取开关并保存
        new Handler(Looper.getMainLooper()).postDelayed(() -> saveSwitches(), 10000);
    }

    /**
     * 记录启动模式
     */
    private void recordLaunchMode() {
        ActivityManager activityManager = (ActivityManager) ServiceUtils.getSystemService(context, Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();

        int launchMode;
        // No app tasks gives mode 3. Otherwise the mode is 1, changed to 2 when the first task's
        // base intent action differs from ACTION_MAIN; for example, action
        // android.intent.action.VIEW gives 2. A null task info leaves the mode at 1.
        if (appTasks == null || appTasks.isEmpty()) {
            launchMode = PerformanceConstants.MODE_SELF_START;
        } else {
            launchMode = PerformanceConstants.MODE_LAUNCH;
            ActivityManager.AppTask appTask = appTasks.get(0);
            if (appTask.getTaskInfo() != null) {
                String action = appTask.getTaskInfo().baseIntent.getAction();
                PerformanceLogger.getInstance().log("runtime-page ", "SafetyMode initialize action " + action);
                if (!Objects.equals(action, Intent.ACTION_MAIN)) {
                    launchMode = PerformanceConstants.MODE_PULL;
                }
            }
        }
        // Stores importance as -1, together with the mode code and its label, under the
        // PerformanceConstants keys in LaunchRecorder.recordStateListeners.
        LaunchRecorder.recordStateListeners.put(PerformanceConstants.IMPORTANCE, -1);
        LaunchRecorder.recordStateListeners.put(PerformanceConstants.LAUNCH_MODE, launchMode);
        LaunchRecorder.recordStateListeners.put(PerformanceConstants.LAUNCH_MODE_NAME, PerformanceConstants.getLaunchModeName(launchMode));
        PerformanceLogger.getInstance().log("runtime-page ", "SafetyMode initialize 启动模式 " + PerformanceConstants.getLaunchModeName(launchMode));
    }

    private void loadSwitches() {
        PerformancePrefs prefs = PerformancePrefs.getInstance(context);
        // Each missing key falls back to false or "", which is also what a run sees after the
        // prefs were cleared.
        pageSpeedEnable = prefs.getBoolean(PerformancePrefs.PAGE_SPEED_ENABLE, false);
        launchSpeedEnable = prefs.getBoolean(PerformancePrefs.LAUNCH_SPEED_ENABLE, false);
        netConfig = prefs.getString(PerformancePrefs.KEY_NET_CONFIG, "");
        PerformanceLogger.getInstance().log("runtime-page ", "SafetyMode initialize pageSpeedEnable " + pageSpeedEnable);
        PerformanceLogger.getInstance().log("runtime-page ", "SafetyMode initialize launchSpeedEnable " + launchSpeedEnable);
        PerformanceLogger.getInstance().log("runtime-page ", "SafetyMode initialize netConfig " + netConfig);
        //记录启动状态的信息
        recordLaunchMode();
    }

    private void saveSwitches() {
        // Each put commits on its own, so the three values are written as three separate commits.
        PerformancePrefs.getInstance(context).putBoolean(PerformancePrefs.PAGE_SPEED_ENABLE, ApolloConfigs.isPageSpeedEnable());
        PerformancePrefs.getInstance(context).putBoolean(PerformancePrefs.LAUNCH_SPEED_ENABLE, ApolloConfigs.isLaunchSpeedEnable());
        PerformancePrefs.getInstance(context).putString(PerformancePrefs.KEY_NET_CONFIG, ApolloConfigs.getNetConfig());
    }

    private void clearPrefs() {
        PerformancePrefs.getInstance(context).clear();
    }

    public static SafetyInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final SafetyInitializer INSTANCE = new SafetyInitializer();
    }
}
