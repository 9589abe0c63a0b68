/*
 * Stand-in for the picker library com.bigkoo.pickerview (not served): a one-column option
 * picker, shown as a list dialog; the tapped option's index reaches the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<? extends IPickerViewData> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<? extends IPickerViewData> options) {
        this.options = options;
    }

    public void show() {
        String[] texts = new String[options == null ? 0 : options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = options.get(i).getPickerViewText();
        }
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(context)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // There are no second or third columns here, so 0 is always passed; the
                        // library passes the indexes chosen in those columns.
                        listener.onOptionsSelect(which, 0, 0, dialog[0].getListView());
                    }
                })
                .show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, android.view.View v);
    }
}
