/*
 * Grid view that is measured with an effectively unbounded AT_MOST height so every row is laid out
 * at full height. The size Integer.MAX_VALUE >> 2 fits the 30 size bits a MeasureSpec leaves
 * beside its 2 mode bits.
 */
package com.dorriza.dyzrg.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandGridView extends GridView {
    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //以最大可用高度(AT_MOST)测量，使所有行都完整展开
        int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
