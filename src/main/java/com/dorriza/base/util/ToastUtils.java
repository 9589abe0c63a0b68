package com.dorriza.base.util;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Shows short toasts and reuses the last Toast while it is still reachable, so a new message
 * replaces the text of that toast instead of creating another.
 */
public class ToastUtils {

    /**
     * A weak reference: once the Toast has been garbage collected, the next call builds a new one.
     */
    private static WeakReference<Toast> lastToast = new WeakReference<>(null);

    public static void show(Context context, String content) {
        showToast(context, content, Toast.LENGTH_SHORT);
    }

    private static void showToast(Context context, String content, int length) {
        // A null context shows nothing; otherwise the application context is used so the toast
        // does not hold the caller's context.
        if (context != null) {
            context = context.getApplicationContext();
            Toast toast = lastToast.get();
            if (toast == null) {
                toast = Toast.makeText(context, content, length);
                lastToast = new WeakReference<>(toast);
            } else {
                toast.setText(content);
            }
            toast.show();
        }
    }
}
