/*
 * Tracks activities in a list in creation order, from their onActivityCreated to their
 * onActivityDestroyed, and guards the list with the instance lock. Only the create and destroy
 * callbacks change the list; the other callbacks do nothing. The list fills only while this object
 * is registered as the application's lifecycle callbacks.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's started activities, newest last; DriverApp registers it at start.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** The newest activity that is not finishing, or null. */
    public synchronized Activity topActivity() {
        // Walks from newest to oldest and skips activities that are finishing. For example, with A
        // created before B and B finishing, A is returned. An empty list, or a list where every
        // activity is finishing, gives null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // The activity is removed by equality; an activity that was never added is ignored.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
