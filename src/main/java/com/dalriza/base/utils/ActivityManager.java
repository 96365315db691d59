package com.dalriza.base.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the app's live activities, fed by BaseApplication's lifecycle callbacks: pushed when
 * created, removed when destroyed. The top is the current activity.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final Stack<Activity> mActivities = new Stack<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The most recently created activity still alive, or null when there is none.
     */
    public synchronized Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.lastElement();
    }

    /**
     * Finishes the current activity.
     */
    public synchronized void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            mActivities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every activity, which leaves the app.
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
