/*
 * Reads the running app's versionName without a caller-supplied context, so it depends on
 * BaseApplication having been created first.
 */
package jp.co.calsazo.common.utils;

import jp.co.calsazo.common.BaseApplication;

public class VersionUtils {

    /**
     * versionName of the running app, read through the application instance.
     */
    public static String getVersionName() {
        return SystemUtils.getVersionName(BaseApplication.getInstance());
    }
}
