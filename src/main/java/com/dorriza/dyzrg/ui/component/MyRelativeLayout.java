/*
 * Relative layout that infers soft keyboard show and hide events from changes in its own height
 * and reports them to one optional listener. A shrink of at least heightThreshold pixels counts as
 * shown, and a growth of more than heightThreshold counts as hidden. For example, 1800 to 1000
 * pixels is a drop of 800 and triggers onKeyboardShown. The first layout, where oldh is 0, reports
 * nothing.
 */
package com.dorriza.dyzrg.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

    /**
     * Threshold in pixels, since onSizeChanged reports pixel sizes; it is public, so callers can
     * tune it for their screen density.
     */
    public int heightThreshold = 200;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without a listener the size change is still applied by super but no keyboard guess is
        // made.
        if (keyboardListener != null) {
            // 比较布局变化前后的高度
            if (oldh != 0 && oldh - h >= heightThreshold) {
                // 大小超过200时，一般为显示虚拟键盘事件
                keyboardListener.onKeyboardShown();
            } else if (h != 0 && h - oldh > heightThreshold) {
                // 大小超过200时，一般为隐藏虚拟键盘事件
                keyboardListener.onKeyboardHidden();
            }
        }
    }

    private OnKeyboardListener keyboardListener;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(OnKeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * 虚拟键盘显示/隐藏回调接口
     */
    public interface OnKeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
