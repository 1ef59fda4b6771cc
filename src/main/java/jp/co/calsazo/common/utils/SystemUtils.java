/*
 * Static helpers that report app and device facts (a random UUID string, the package's
 * versionName, the Android release and a fixed OS name) and that show or hide the soft keyboard
 * through InputMethodManager. No method keeps state between calls, so they can be called in any
 * order.
 */
package jp.co.calsazo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.UUID;

public class SystemUtils {

    /**
     * A new random UUID on every call; callers store it to keep one per install.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * versionName of the given context's package, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Android release string, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Always the same lowercase name, whatever the device.
     */
    public static String getOS() {
        return "android";
    }

    /**
     * Hides the soft keyboard from the activity's window.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused this is null, and the window's decor view is used instead because
        // it still carries the window token that hideSoftInputFromWindow needs.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the soft keyboard for view, which should already have focus.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
