package jp.co.calsazo.common;

import android.app.Activity;
import android.app.Application;

import java.util.Stack;

/**
 * Application base that keeps the running activities on a stack. BaseAppActivity pushes itself in
 * onCreate and pops itself in onDestroy, so the top of the stack is the newest live activity.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    private static final Stack<Activity> sActivityStack = new Stack<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * The most recently pushed activity that has not been popped yet, or null when none is left.
     */
    public static Activity currentActivity() {
        if (sActivityStack.isEmpty()) {
            return null;
        }
        return sActivityStack.lastElement();
    }

    public void pushActivity(Activity activity) {
        sActivityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        sActivityStack.remove(activity);
    }
}
