package com.dorriza.dyzrg.ui.acitivies.user;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dorriza.base.ui.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * A screen with option and date pickers: the pick reaches the callback given here.
 */
public abstract class PickerActivity extends BaseActivity {

    public interface OptionCallback {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public interface DateCallback {
        void onDateSelect(Date date, View v);
    }

    protected OptionsPickerView createOptionBuilder(final OptionCallback callback) {
        return new OptionsPickerView(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                callback.onOptionsSelect(options1, option2, options3, v);
            }
        });
    }

    /** A year and month picker, starting at the given month. */
    protected TimePickerView createYmPicker(Calendar initial, DateCallback callback) {
        return createDatePicker(false, initial, callback);
    }

    /** A year, month and day picker, starting at the given day. */
    protected TimePickerView createYmdPicker(Calendar initial, DateCallback callback) {
        return createDatePicker(true, initial, callback);
    }

    private TimePickerView createDatePicker(boolean withDay, Calendar initial, final DateCallback callback) {
        return new TimePickerView(this, withDay, initial, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                callback.onDateSelect(date, v);
            }
        });
    }
}
