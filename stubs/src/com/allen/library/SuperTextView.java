/*
 * Stand-in for the row widget com.allen.library.SuperTextView (not served): a label on the left
 * (the layout's android:text) and a value on the right.
 */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView rightView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView leftView = new TextView(context);
        // The left label is read only from android:text, as a string resource or a literal; the
        // library's own text and style attributes are ignored here.
        int label = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        leftView.setText(label != 0 ? context.getText(label)
                : attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightView = new TextView(context);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRightString(String value) {
        rightView.setText(value);
    }
}
