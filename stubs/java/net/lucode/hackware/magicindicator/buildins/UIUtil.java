/*
 * Stand-in for the MagicIndicator library, which no registry serves: unit conversion used when
 * sizing indicators.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /**
     * @return dpValue density-independent pixels in pixels, rounded to the nearest pixel
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
