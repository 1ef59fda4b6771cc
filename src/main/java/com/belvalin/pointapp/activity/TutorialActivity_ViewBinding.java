/*
 * Fills TutorialActivity's annotated view fields from a root view, connects the start button's
 * click to onViewClicked, and undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. Every lookup is
 * required, so a missing id throws at construction with a message naming the field.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class TutorialActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already released.
     */
    private TutorialActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View tvTutorialStartView;

    @UiThread
    public TutorialActivity_ViewBinding(TutorialActivity  target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorialActivity_ViewBinding(final TutorialActivity  target, View source) {
        this.target = target;

        target.vpTutorial = Utils.findRequiredViewAsType(source, R.id.vp_tutorial, "field 'vpTutorial'", ViewPager.class);

        target.tutorialSliderTwo = Utils.findRequiredView(source, R.id.tutorial_slider_two, "field 'tutorialSliderTwo'");
        target.tutorialSliderThree = Utils.findRequiredView(source, R.id.tutorial_slider_three, "field 'tutorialSliderThree'");
        target.tutorialSliderFour = Utils.findRequiredView(source, R.id.tutorial_slider_four, "field 'tutorialSliderFour'");
        target.tutorialSliderFive = Utils.findRequiredView(source, R.id.tutorial_slider_five, "field 'tutorialSliderFive'");

        target.llTutorialSlider = Utils.findRequiredViewAsType(source, R.id.ll_tutorial_slider, "field 'llTutorialSlider'", LinearLayout.class);
        // Found once as a plain View so the same reference both receives the listener and is cast
        // for the field.
        View view = Utils.findRequiredView(source, R.id.tv_tutorial_start, "field 'tvTutorialStart' and method 'onViewClicked'");
        target.tvTutorialStart = Utils.castView(view, R.id.tv_tutorial_start, "field 'tvTutorialStart'", TextView.class);

        tvTutorialStartView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a fast
        // double tap reaches onViewClicked once.
        tvTutorialStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpTutorial = null;
        target.tutorialSliderTwo = null;
        target.tutorialSliderThree = null;
        target.tutorialSliderFour = null;
        target.tutorialSliderFive = null;
        target.llTutorialSlider = null;
        target.tvTutorialStart = null;

        tvTutorialStartView.setOnClickListener(null);
        tvTutorialStartView = null;


    }
}
