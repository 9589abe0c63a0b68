package com.dorriza.base.ui.binding;

import android.view.View;

/**
 * View adapters of the binding classes.
 */
public class ViewBindingAdapter {

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** 0 keeps the background the layout gives. */
    public static void setBackgroundRes(View view, int resId) {
        if (resId != 0) {
            view.setBackgroundResource(resId);
        }
    }

    /** A checked view shows its selected state. */
    public static void setChecked(View view, boolean checked) {
        view.setSelected(checked);
    }
}
