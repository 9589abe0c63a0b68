/*
 * Item decoration that gives each RecyclerView item an 18 dp left and bottom offset, and also an
 * 18 dp right offset for adapter positions 4 and 5. The offsets come from the display density, not
 * from the spacing passed to the constructor.
 */
package com.dorriza.dyzrg.ui.component;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // 18 dp converted to pixels and truncated: at density 3.0 this is 54 px, and at 1.5 it is
        // 27 px.
        outRect.left = (int)(18 * view.getResources().getDisplayMetrics().density);
        outRect.bottom = (int)(18 * view.getResources().getDisplayMetrics().density);
        // Only these two adapter positions get a right margin; all other items have a right offset
        // of 0.
        if (itemPosition == 4 || itemPosition == 5) {
            outRect.right = (int)(18 * view.getResources().getDisplayMetrics().density);
        }
    }
}
