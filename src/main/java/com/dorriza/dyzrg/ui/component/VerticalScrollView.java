/*
 * Scroll view that hands mostly horizontal drags to its children. The down position is saved on
 * ACTION_DOWN, and a move whose horizontal distance from that point is greater than its vertical
 * distance is not intercepted. Every other event goes through normal ScrollView interception.
 */
package com.dorriza.dyzrg.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float downX = 0;
    private float downY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float curX = ev.getX();
        float curY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = curX;
                downY = curY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // For example, a move of 30 px sideways and 20 px down stays with the child; a tie
                // such as 20 and 20 goes to the scroll view.
                if (Math.abs(curX - downX) > Math.abs(curY - downY)) {
                    return false;
                }
                break;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
