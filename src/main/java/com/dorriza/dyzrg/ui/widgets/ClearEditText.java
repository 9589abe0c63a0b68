/*
 * Edit text with a clear icon in the right compound drawable slot that shows only while there is
 * text and empties the field when tapped. It watches its own text: each change is forwarded to an
 * optional listener and then toggles the icon. A touch that ends within the icon's horizontal band
 * calls setText(""), and that change passes back through onTextChanged, so the icon is hidden and
 * the listener is notified. The icon comes from the XML right drawable when one is set, otherwise
 * from a bundled gray delete drawable.
 */
package com.dorriza.dyzrg.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorriza.dyzrg.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable clearIcon;
    private OnTextChangeListener listener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Index 2 of the compound drawables array is the right-hand drawable.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_delete_gray);
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is given its intrinsic
        // size here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // The field starts with the icon hidden, matching the empty initial text.
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    private boolean clearIconEnabled = true;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChange(s, start, before, count);
        }

        // Text of length 0 hides the icon, and anything longer shows it.
        if (clearIconEnabled) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null right drawable means the icon is hidden, so taps there are not treated as clears.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only the x coordinate is checked. For example, width 600, right padding 20 and
                // icon width 48 give a band where 532 < x < 580, at any height.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event still reaches super, so focus and cursor handling run even after a clear.
        return super.onTouchEvent(event);
    }


    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The left, top and bottom drawables are read back and kept; only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(CharSequence s, int start, int before, int count);
    }
}
