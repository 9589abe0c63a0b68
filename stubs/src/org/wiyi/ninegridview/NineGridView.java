/*
 * Stand-in for the image grid library org.wiyi.ninegridview (not served): up to nine images from
 * an adapter in rows of three square cells; a tap reports the cell's index.
 */
package org.wiyi.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NineGridView extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int spacing;
    private NineGridAdapter<?> adapter;
    private OnImageClickListener listener;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getCount();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(i, old);
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(index, v);
                    }
                }
            });
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    private int cellSize(int width) {
        return (width - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * (cell + spacing);
            int top = (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int index, View view);
    }
}
