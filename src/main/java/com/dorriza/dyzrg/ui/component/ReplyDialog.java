/*
 * Reusable input dialog with a title, a text field and confirm and cancel buttons; subclasses
 * supply onSubmit to act on the entered text. The context is held only weakly, and the dialog is
 * built in the constructor, or again in show if it was never built. Confirm trims the input, shows
 * a toast and keeps the dialog open when the input is empty, and otherwise passes the dialog and
 * text to onSubmit. Confirm does not dismiss the dialog itself, so closing it after a submit is up
 * to onSubmit. Cancel hides the keyboard and dismisses.
 */
package com.dorriza.dyzrg.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorriza.base.util.ToastUtils;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.util.KeyboardUtils;

import java.lang.ref.WeakReference;

public abstract class ReplyDialog {

    /**
     * Weak, so an open dialog does not keep its activity from being collected; every use must
     * check get() for null.
     */
    private final WeakReference<Context> contextRef;
    private android.support.v7.app.AlertDialog dialog;
    private TextView titleView;
    private EditText contentInput;
    private TextView positiveButton;
    private TextView negativeButton;

    public ReplyDialog(Context context) {
        contextRef = new WeakReference<>(context);
        initDialog();
    }

    private void createDialog(Context context) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context, R.style.customDialog);
        // Inflated without a parent because AlertDialog.Builder.setView attaches the view itself.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_dialog_reply, null, false);
        builder.setView(dialogView);
        dialog = builder.create();

        titleView = dialogView.findViewById(R.id.tvTitle);
        contentInput = dialogView.findViewById(R.id.tvContent);
        positiveButton = dialogView.findViewById(R.id.tvPositive);
        negativeButton = dialogView.findViewById(R.id.tvNegative);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(v.getContext(), "请输入该问题的处理意见");
                } else {
                    // The keyboard is hidden only after onSubmit returns, so a subclass dismissing
                    // here still gets the keyboard closed.
                    onSubmit(dialog,content);
                    KeyboardUtils.hideKeyboard(contentInput, v.getContext());
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(contentInput, view.getContext());
                dismiss();
            }
        });
    }

    /**
     * Receives the non-empty trimmed text together with the dialog so the implementation can
     * dismiss it or keep it open.
     */
    protected abstract void onSubmit(android.support.v7.app.AlertDialog dialog,String value);

    private void initDialog() {
        Context context = contextRef.get();
        // When the context has already been collected, no dialog is created and dialog stays null.
        if (context != null) {
            createDialog(context);
        }
    }

    public void show() {
        Context context = contextRef.get();
        // Recreation is attempted before the context check, but with a collected context
        // initDialog does nothing and the context guard below skips showing.
        if (dialog == null) {
            initDialog();
        }
        if (context != null) {
            // The keyboard request is made for the input field before the dialog appears.
            KeyboardUtils.showKeyboard(contentInput, context);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
