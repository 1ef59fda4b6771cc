/*
 * Stand-in for the MagicIndicator library, which no registry serves: a layout container that shows
 * one navigator (the view drawing the page marks) and passes it the page changes that
 * ViewPagerHelper forwards from a ViewPager.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class MagicIndicator extends FrameLayout {

    private CircleNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown navigator with this one, which fills the indicator.
     */
    public void setNavigator(CircleNavigator navigator) {
        // Only a CircleNavigator is accepted here, where the library takes any IPagerNavigator and
        // also calls its attach and detach hooks, which this stub never calls.
        this.navigator = navigator;
        removeAllViews();
        addView(navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
