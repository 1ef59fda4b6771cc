/*
 * Shows a four-page swipeable tutorial with a row of dot indicators and a button that leads to the
 * license agreement screen. initData inflates one view per layout into the pager's adapter.
 * initListener routes each page change to setIndicatorDot, which lights the current page's dot and
 * gives the button its start look on the last page. The button opens LicenseAgreementActivity from
 * any page; only its appearance depends on the page.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.adapter.TutorialViewPagerAdapter;
import com.belvalin.pointapp.base.BaseActivity;

import java.util.ArrayList;

/**
 * 教程页面
 */
public class TutorialActivity extends BaseActivity {

    @BindView(R.id.vp_tutorial)
    ViewPager vpTutorial;
    @BindView(R.id.tutorial_slider_two)
    View tutorialSliderTwo;
    @BindView(R.id.tutorial_slider_three)
    View tutorialSliderThree;
    @BindView(R.id.tutorial_slider_four)
    View tutorialSliderFour;
    @BindView(R.id.tutorial_slider_five)
    View tutorialSliderFive;
    @BindView(R.id.ll_tutorial_slider)
    LinearLayout llTutorialSlider;
    @BindView(R.id.tv_tutorial_start)
    TextView tvTutorialStart;

    /**
     * Must equal the length of mViewPagerLayouts. A larger count would index past the array in
     * initData, and the four dot views cover only four pages.
     */
    private static final int mPageCount = 4;
    private int[] mViewPagerLayouts = {R.layout.item_tutorial_2, R.layout.item_tutorial_3, R.layout.item_tutorial_4, R.layout.item_tutorial_5};
    /**
     * True only while the last page is selected; setButtonStyle reads it to pick the background.
     */
    private boolean isStartButton = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        ArrayList<View> pageViews = new ArrayList<>(mPageCount);
        for (int i = 0; i < mPageCount; i++) {
            // Inflated with a null parent, so each page stays detached until the adapter adds it
            // to the pager.
            pageViews.add(View.inflate(this, mViewPagerLayouts[i], null));
        }
        // ViewPager does not call onPageSelected for the first page when an adapter is set. Until
        // the first swipe, the starting dots and button look come from the layout.
        vpTutorial.setAdapter(new TutorialViewPagerAdapter(pageViews));
    }

    @Override
    protected void requestApi() {

    }

    @OnClick(R.id.tv_tutorial_start)
    @Override
    protected void onViewClicked(@NonNull View v) {
        if (v.getId() == R.id.tv_tutorial_start) {
            startActivity(LicenseAgreementActivity.class);
        }
    }

    @Override
    protected void initListener() {
        vpTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setIndicatorDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setIndicatorDot(int position) {
        // Positions map to dots in order, from page 0 lighting tutorialSliderTwo to page 3
        // lighting tutorialSliderFive. Any other position leaves the dots as they are but still
        // reapplies the button style.
        if (position == 0) {
            isStartButton = false;
            tutorialSliderTwo.setBackgroundResource(R.drawable.tutorial_selected_dot);
            tutorialSliderThree.setBackgroundResource(R.drawable.tutorial_unselected_dot);
            tutorialSliderFour.setBackgroundResource(R.drawable.tutorial_unselected_dot);
            tutorialSliderFive.setBackgroundResource(R.drawable.tutorial_unselected_dot);
        } else if (position == 1) {
            isStartButton = false;
            tutorialSliderTwo.setBackgroundResource(R.drawable.tutorial_unselected_dot);
            tutorialSliderThree.setBackgroundResource(R.drawable.tutorial_selected_dot);
            tutorialSliderFour.setBackgroundResource(R.drawable.tutorial_unselected_dot);
            tutorialSliderFive.setBackgroundResource(R.drawable.tutorial_unselected_dot);
        } else if (position == 2) {
            isStartButton = false;
            tutorialSliderTwo.setBackgroundResource(R.drawable.tutorial_unselected_dot);
            tutorialSliderThree.setBackgroundResource(R.drawable.tutorial_unselected_dot);
            tutorialSliderFour.setBackgroundResource(R.drawable.tutorial_selected_dot);
            tutorialSliderFive.setBackgroundResource(R.drawable.tutorial_unselected_dot);
        } else if (position == 3) {
            // Only the last page switches the button to its start background.
            isStartButton = true;
            tutorialSliderTwo.setBackgroundResource(R.drawable.tutorial_unselected_dot);
            tutorialSliderThree.setBackgroundResource(R.drawable.tutorial_unselected_dot);
            tutorialSliderFour.setBackgroundResource(R.drawable.tutorial_unselected_dot);
            tutorialSliderFive.setBackgroundResource(R.drawable.tutorial_selected_dot);
        }
        setButtonStyle();
    }

    private void setButtonStyle() {
        if (isStartButton) {
            tvTutorialStart.setBackgroundResource(R.drawable.tutorial_skip_start);
        } else {
            tvTutorialStart.setBackgroundResource(R.drawable.tutorial_skip_btn);
        }
    }
}
