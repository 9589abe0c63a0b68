/*
 * Stand-in for the image picker com.lzy.imagepicker (not served): how the app loads a picked
 * image into a view.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
