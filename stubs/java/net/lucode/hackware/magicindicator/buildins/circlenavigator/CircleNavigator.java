/*
 * Stand-in for the MagicIndicator library, which no registry serves: a navigator that draws one
 * circle per page in a centred row, the current page's filled and the others as rings. Page
 * positions are taken modulo the circle count, so a pager that repeats its pages (positions past
 * the last page) still marks the right circle.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleNavigator extends View {

    /**
     * Told which circle was tapped, when the navigator is touchable.
     */
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private int circleSpacing;
    private int strokeWidth;
    private int circleCount;
    private int circleColor = Color.LTGRAY;
    private int selectCircleColor = Color.DKGRAY;
    private boolean followTouch = true;
    private boolean touchable = true;
    private OnCircleClickListener circleClickListener;
    private int currentIndex;
    private float currentOffset;

    public CircleNavigator(Context context) {
        super(context);
        radius = UIUtil.dip2px(context, 3);
        circleSpacing = UIUtil.dip2px(context, 8);
        strokeWidth = UIUtil.dip2px(context, 1);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    /**
     * @param circleSpacing gap in pixels between neighbouring circles
     */
    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        requestLayout();
        invalidate();
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        currentIndex = 0;
        currentOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * @param circleColor colour of the circles of the pages not shown
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    /**
     * @param selectCircleColor colour of the current page's circle
     */
    public void setSelectCircleColor(int selectCircleColor) {
        this.selectCircleColor = selectCircleColor;
        invalidate();
    }

    /**
     * @param followTouch true slides the filled circle along while the pager is dragged; false
     *                    moves it only when a page is selected
     */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    /**
     * @param touchable whether taps on the circles reach the click listener
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!followTouch || circleCount == 0) {
            return;
        }
        currentIndex = position % circleCount;
        // Past the last circle the next page is the first again; the filled circle does not slide
        // back across the row, it jumps when that page is selected.
        currentOffset = currentIndex == circleCount - 1 ? 0 : positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        if (circleCount == 0) {
            return;
        }
        currentIndex = position % circleCount;
        currentOffset = 0;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + rowWidth();
        int height = getPaddingTop() + getPaddingBottom() + radius * 2 + strokeWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleColor);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(circleX(i), centerY, radius, paint);
        }
        float selectedX = circleX(currentIndex) + (radius * 2 + circleSpacing) * currentOffset;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(selectCircleColor);
        canvas.drawCircle(selectedX, centerY, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || circleClickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The tap goes to the circle whose centre is nearest along the row.
            int nearest = 0;
            for (int i = 1; i < circleCount; i++) {
                if (Math.abs(circleX(i) - event.getX()) < Math.abs(circleX(nearest) - event.getX())) {
                    nearest = i;
                }
            }
            circleClickListener.onClick(nearest);
        }
        return true;
    }

    private int rowWidth() {
        if (circleCount == 0) {
            return 0;
        }
        return circleCount * radius * 2 + (circleCount - 1) * circleSpacing + strokeWidth;
    }

    private float circleX(int index) {
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth()) / 2f;
        return left + strokeWidth / 2f + radius + index * (radius * 2 + circleSpacing);
    }
}
