/*
 * Gates Android info-level logging behind one static switch that starts on and can be turned off
 * app-wide.
 */
package cn.allenex.view.util;

import android.util.Log;

public class LogUtils {

    private static boolean DEBUG = true;

    public static void setLogEnable(boolean debugEnable) {
        DEBUG = debugEnable;
    }

    public static void log(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }
}
