package com.dorriza.base.viewmodel;

import android.databinding.BaseObservable;

import com.dorriza.base.BR;
import com.dorriza.base.R;

/**
 * The header of a BaseActivity screen. The binding reads the fields; setRightText tells it of a
 * change after the first bind.
 */
public class NavigationBar extends BaseObservable {
    public String title;
    public int leftIcon = R.drawable.ic_back;
    public int rightIcon;
    public String rightText;
    public boolean showHeader = true;
    public boolean showLeft = true;
    public boolean showRight;
    public int background;

    public void setRightText(String rightText) {
        this.rightText = rightText;
        notifyPropertyChanged(BR.rightText);
    }
}
