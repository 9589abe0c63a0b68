/*
 * Stand-in for the pull-to-refresh library com.chanven.lib.cptr (not served): the frame the
 * layouts name.
 */
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
