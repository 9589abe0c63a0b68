package com.dorriza.dyzrg.ui.view;

import android.widget.TextView;

import com.allen.library.SuperTextView;

/**
 * The app's own binding adapters.
 */
public class ViewBindings {

    /** The value shown on the right of a row. */
    public static void setText(SuperTextView view, String text) {
        view.setRightString(text);
    }

    /** An icon before the text; 0 removes it. */
    public static void setDrawableLeft(TextView view, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
