package com.dorriza.base.viewmodel;

import android.os.Bundle;

import org.parceler.Parcels;

/**
 * Keeps a screen's view model in its saved instance state, wrapped by Parcels under its class
 * name.
 */
public class ViewModelHelper {

    /** The saved view model, or a new one when nothing was saved. */
    public static <T> T restore(Bundle state, Class<T> type) {
        if (state != null && state.containsKey(type.getName())) {
            return Parcels.unwrap(state.getParcelable(type.getName()));
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type + " needs a constructor without arguments", e);
        }
    }

    public static void save(Bundle state, Object viewModel) {
        state.putParcelable(viewModel.getClass().getName(), Parcels.wrap(viewModel));
    }
}
