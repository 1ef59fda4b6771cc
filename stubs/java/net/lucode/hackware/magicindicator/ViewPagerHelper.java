/*
 * Stand-in for the MagicIndicator library, which no registry serves: ties a MagicIndicator to a
 * ViewPager so the indicator follows the pages.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Forwards the pager's page changes to the indicator, starting with the page it shows now.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // MagicIndicator's bind only adds the listener; this stub also reports the current page at
        // once.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
