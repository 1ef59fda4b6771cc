/*
 * Pages a fixed list of prebuilt views, using each view itself as the ViewPager's page key.
 */
package com.belvalin.pointapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class TutorialViewPagerAdapter extends PagerAdapter {

    /**
     * The views are built up front and reused. Each must have no parent when it is added to the
     * container.
     */
    private ArrayList<View> mViewArrayList;

    public TutorialViewPagerAdapter(ArrayList<View> viewArrayList) {
        mViewArrayList = viewArrayList;
    }

    @Override
    public int getCount() {
        return mViewArrayList.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // The same view is returned as the page key.
        container.addView(mViewArrayList.get(position));
        return mViewArrayList.get(position);
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // ViewPager calls this for pages leaving its kept range. Removing the view frees it to be
        // added again later without a parent conflict.
        container.removeView(mViewArrayList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        // A plain identity check is enough because the page key is the view itself.
        return view == object;
    }
}
