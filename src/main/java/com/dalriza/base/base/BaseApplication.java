package com.dalriza.base.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalriza.base.utils.ActivityManager;
import com.sinocare.multicriteriasdk.MulticriteriaSDKManager;
import com.sinocare.multicriteriasdk.auth.AuthStatusListener;

/**
 * Base of the app's Application: gives the app context to code without one (getInstance,
 * mApplication), keeps activityCount (activities started and not yet stopped, so 0 means the app is
 * in the background) and feeds ActivityManager's stack, and asks the glucose meter SDK for its
 * licence. A subclass named in the manifest does the libraries' set-up and must call
 * super.onCreate().
 */
public class BaseApplication extends Application {

    public static BaseApplication mApplication;

    public int activityCount = 0;

    /**
     * Whether the glucose meter SDK has accepted this app's licence.
     */
    public boolean isAuth = false;

    public static BaseApplication getInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManager.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * Asks the glucose meter SDK to authorise this app. On success isAuth is set and auth() is
     * called; otherwise fail(). The listener may be called on another thread.
     */
    public void initBloodGlucoseMeter(final GlucoseListener listener) {
        MulticriteriaSDKManager.authentication(this, new AuthStatusListener() {
            @Override
            public void onAuthStatus(boolean success, String message) {
                if (success) {
                    isAuth = true;
                    listener.auth();
                } else {
                    listener.fail();
                }
            }
        });
    }

    public interface GlucoseListener {
        void auth();

        void fail();
    }
}
