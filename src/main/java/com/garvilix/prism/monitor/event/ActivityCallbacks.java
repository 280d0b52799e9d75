/*
 * Feeds MonitorCore's WindowObserver from the activity lifecycle: resume adds the activity's
 * window and destroy removes it, while the other steps do nothing. It acts only once registered
 * through registerActivityLifecycleCallbacks.
 */
package com.garvilix.prism.monitor.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garvilix.prism.monitor.core.MonitorCore;

/**
 * Tells the window observer of each activity's window when the activity shows, and when it is
 * destroyed.
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs on every resume, so the observer keeps one entry but tells its listeners again each
        // time the activity returns.
        MonitorCore.getInstance().getWindowObserver().add(activity.getWindow());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Pause and stop leave the window listed; it leaves only when the activity is destroyed.
        MonitorCore.getInstance().getWindowObserver().remove(activity.getWindow());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
