/*
 * Nested scroll view that lets children keep horizontal drags instead of taking them as vertical
 * scrolls. On ACTION_DOWN it records the touch point, and on ACTION_MOVE it declines to intercept
 * once the horizontal distance passes the system touch slop and exceeds half the vertical
 * distance. All other cases fall through to the normal NestedScrollView interception. Multi-touch
 * gestures are never intercepted here.
 */
package com.dorriza.dyzrg.ui.component;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MyScrollerView extends NestedScrollView {

    /**
     * Scaled touch slop in pixels, filled in by every constructor so it is ready before the first
     * touch event.
     */
    private int touchSlop;

    public MyScrollerView(Context context) {
        super(context);
        initTouchSlop();
    }

    public MyScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public MyScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    private void initTouchSlop() {
        //最小滑动距离
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private float downX;
    private float downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false for any event with two or more pointers leaves pinch gestures to the
        // children.
        if (ev.getPointerCount()>1) return false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = Math.abs(ev.getX() - downX);
                float yDistance = Math.abs(ev.getY() - downY);
                // For example, with a slop of 8 px, a move of 20 px sideways and 30 px down gives
                // 20 > 8 and 20 > 15, so the child keeps the gesture even though the drag is
                // partly vertical.
                if (xDistance > touchSlop && xDistance > yDistance / 2) {//判断x轴和y轴 最小滑动距离
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

}
