package jp.co.calsazo.common.utils;

import android.content.res.Resources;

/**
 * Screen size and dp/px conversions from the system display metrics.
 */
public class ScreenUtils {

    /**
     * Screen width in pixels.
     */
    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * dp to pixels, rounded; for example 4 dp at density 3.0 gives 12 px.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Pixels to dp, rounded; for example 1080 px at density 3.0 gives 360 dp.
     */
    public static int px2dip(float pxValue) {
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
