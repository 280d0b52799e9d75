/*
 * Decides, each time an activity is destroyed, whether to end the whole app process. entryAppHome
 * stores a start time and registers this object for activity lifecycle callbacks.
 * onActivityDestroyed then checks, in order: the network is not ready, the start time is set,
 * getKillProcessMinTime gives a positive minimum, that minimum has passed, and no top activity
 * remains. The start time is the only shared state, so no kill can happen before entryAppHome has
 * run.
 */
package com.peltelin.driver.app.compat

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.NetworkManager
import com.didi.sdk.business.api.ToggleCenter
import com.didi.sdk.business.view.BaseRawActivity

/**
 *  进入首页后监听 Activity 销毁，满足开关配置且超过最短时长时，若已没有栈顶 Activity 则结束进程
 */
object Android14ExitAppUtil : Application.ActivityLifecycleCallbacks {
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS: Int = 34
    /**
     * Zero means entryAppHome has not run yet; the destroy check refuses to act while it is not
     * positive.
     */
    private var entryAppTimePoint: Long = 0

    @JvmStatic
    fun entryAppHome(app: Application) {
        // elapsedRealtime is used because it does not change when the wall clock is changed.
        entryAppTimePoint = SystemClock.elapsedRealtime()
        // Unregistering first means repeated calls leave one registration, not duplicate
        // callbacks.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.getInstance().info("onActivityStarted ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.getInstance().info("onActivityStopped ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.getInstance().info("onActivityDestroyed ${activity.javaClass.simpleName}")
        // When the network manager reports ready, the process is always kept.
        if (NetworkManager.getInstance().isNetworkReady) {
            // 此状态下不清理进程
        } else {
            // 需开关允许且已超过最短时长才清理进程
            if (entryAppTimePoint <= 0) {
                Logger.getInstance().info("ProcessKillDetectTask", "cancel for illegal entryAppTimePoint ($entryAppTimePoint)")
            } else {
                val killProcessMinTime = getKillProcessMinTime()
                if (killProcessMinTime <= 0) {
                    Logger.getInstance().info("ProcessKillDetectTask", "cancel for illegal killProcessMinTime ($killProcessMinTime)")
                } else {
                    // Example: entry at 10000 ms with min 2000: a destroy at 11500 gives 1500 and
                    // is cancelled; at 12500 it gives 2500 and continues.
                    val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint
                    if (curEntryAppTime <= killProcessMinTime) {
                        Logger.getInstance().info("ProcessKillDetectTask", "cancel for limit of minTime (killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)")
                    } else if (BaseRawActivity.getTopActivity() == null) {
                        // 没有栈顶 Activity 时结束进程
                        Logger.getInstance().info("ProcessKillDetectTask", "run ~ topActivity is null")
                        Process.killProcess(Process.myPid());
                        System.exit(0)
                    }
                }
            }
        }
    }

    /**
     * Returns -1, meaning disabled, when the toggle disallows, has no experiment, or the SDK is
     * below the configured level; otherwise the min_time parameter in milliseconds.
     */
    private fun getKillProcessMinTime(): Long {
        val toggle = ToggleCenter.getInstance().getToggle("kfdriver_auto_kill_process")
        if (toggle.isAllowed.not()) {
            Logger.getInstance().info("ProcessKillDetectTask", "toggle disallow")
            return -1
        }
        val experiment = toggle.experiment
        if (experiment == null) {
            Logger.getInstance().info("ProcessKillDetectTask", "experiment is null")
            return -1
        }
        // api_level defaults to 34. With that default, an SDK 33 device returns -1.
        val minLevel = experiment.getParam("api_level", MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)
        if (Build.VERSION.SDK_INT < minLevel) {
            Logger.getInstance().info("ProcessKillDetectTask", "sys api-level($minLevel) version")
            return -1
        }
        // Defaults to 2000 ms and is widened to Long to compare with the elapsedRealtime
        // difference.
        return experiment.getParam("min_time", 2000).toLong()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
