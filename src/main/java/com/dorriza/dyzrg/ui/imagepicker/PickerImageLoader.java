/*
 * Image loader for the picker library that draws local image files with Picasso into the grid and
 * preview image views.
 */
package com.dorriza.dyzrg.ui.imagepicker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.dorriza.dyzrg.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class PickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is treated as a local file. The image is scaled to fit inside the requested
        // width and height, uses the default image while loading and on error, and bypasses
        // Picasso's memory cache for both reading and storing.
        Picasso.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .resize(width,height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE)
                .into(imageView);
    }
}
