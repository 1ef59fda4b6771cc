/*
 * Converts dp to pixels and loads drawables through the application singleton, each with one
 * stateless static call.
 */
package jp.co.calsazo.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import jp.co.calsazo.common.BaseApplication;

public class UIUtils {

    /**
     * dp to pixels with the system density, rounded.
     */
    public static int dp(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25 + 0.5 = 26.75, giving 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A drawable of the application's resources, themed with the application theme; needs
     * BaseApplication to have been created.
     */
    public static Drawable getDrawable(int resId) {
        return BaseApplication.getInstance().getDrawable(resId);
    }
}
