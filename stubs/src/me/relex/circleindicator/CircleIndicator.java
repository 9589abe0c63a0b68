/*
 * Stand-in for the page indicator me.relex.circleindicator (not served): one dot per page of a
 * ViewPager, the current one marked.
 */
package me.relex.circleindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class CircleIndicator extends LinearLayout {
    private ViewPager viewPager;

    /**
     * This stub reads no styling attributes such as dot size or drawables, so its dots are always
     * 8dp white circles, unlike the library's configurable ones.
     */
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
        updateDots();
    }

    private void updateDots() {
        removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == viewPager.getCurrentItem() ? 0xFFFFFFFF : 0x66FFFFFF);
            dot.setBackground(circle);
            dot.setSelected(i == viewPager.getCurrentItem());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }
}
