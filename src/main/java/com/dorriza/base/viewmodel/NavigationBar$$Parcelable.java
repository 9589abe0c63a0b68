/*
 * Carries a NavigationBar across a Parcel by writing its eight fields in a fixed order and reading
 * them back, in that order, into a new instance. getParcel hands the wrapped header back.
 */
package com.dorriza.base.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets Parcels wrap the header, so that it survives a saved instance state.
 */
public class NavigationBar$$Parcelable implements Parcelable, ParcelWrapper<NavigationBar> {
    private final NavigationBar navigationBar;

    public NavigationBar$$Parcelable(NavigationBar navigationBar) {
        this.navigationBar = navigationBar;
    }

    public static final Creator<NavigationBar$$Parcelable> CREATOR = new Creator<NavigationBar$$Parcelable>() {
        @Override
        public NavigationBar$$Parcelable createFromParcel(Parcel source) {
            // Reads must mirror writeToParcel field for field. A field that is written but not
            // read shifts every later value, and a field left out of both comes back with its
            // default from new NavigationBar().
            NavigationBar bar = new NavigationBar();
            bar.title = source.readString();
            bar.leftIcon = source.readInt();
            bar.rightIcon = source.readInt();
            bar.rightText = source.readString();
            // Booleans travel as ints, so 1 comes back true and 0 comes back false.
            bar.showHeader = source.readInt() != 0;
            bar.showLeft = source.readInt() != 0;
            bar.showRight = source.readInt() != 0;
            bar.background = source.readInt();
            return new NavigationBar$$Parcelable(bar);
        }

        @Override
        public NavigationBar$$Parcelable[] newArray(int size) {
            return new NavigationBar$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Strings may be null; Parcel writes and reads a null string as null.
        parcel.writeString(navigationBar.title);
        parcel.writeInt(navigationBar.leftIcon);
        parcel.writeInt(navigationBar.rightIcon);
        parcel.writeString(navigationBar.rightText);
        parcel.writeInt(navigationBar.showHeader ? 1 : 0);
        parcel.writeInt(navigationBar.showLeft ? 1 : 0);
        parcel.writeInt(navigationBar.showRight ? 1 : 0);
        parcel.writeInt(navigationBar.background);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NavigationBar getParcel() {
        return navigationBar;
    }
}
