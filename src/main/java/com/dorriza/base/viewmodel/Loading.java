/*
 * Holds one observable flag, false at start, that show and hide set for the bound overlay.
 */
package com.dorriza.base.viewmodel;

import android.databinding.ObservableField;

/**
 * Whether the screen's loading overlay shows.
 */
public class Loading {
    public final ObservableField<Boolean> showLoading = new ObservableField<>(false);

    public void show() {
        showLoading.set(true);
    }

    public void hide() {
        showLoading.set(false);
    }
}
