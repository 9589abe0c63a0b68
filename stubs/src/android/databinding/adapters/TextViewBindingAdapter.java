/*
 * Stand-in for the data binding runtime (android.databinding.adapters, not served): the text
 * adapters that the generated bindings call.
 */
package android.databinding.adapters;

import android.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class TextViewBindingAdapter {
    /**
     * Watchers are tracked in this map rather than in a view tag, as the library does.
     */
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    /** Skips unchanged text, so a two-way bound field does not loop through its watcher. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Spanned text is compared by its characters only, so new spans over the same characters
        // are dropped; the library compares a Spanned with equals.
        if (text != null && old != null && text.toString().equals(old.toString())) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Replaces the watcher set earlier on this view by one that reports each change. */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
                                      final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        TextWatcher old = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, watcher);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
