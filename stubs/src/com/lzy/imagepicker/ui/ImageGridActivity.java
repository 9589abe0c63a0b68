/*
 * Stand-in for the image picker com.lzy.imagepicker (not served): the chosen images go back with
 * result code 1004 as an ArrayList of ImageItem under "extra_result_items".
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

import stubs.picker.ImageChooserActivity;

public class ImageGridActivity extends ImageChooserActivity {
    @Override
    protected int limit() {
        return ImagePicker.getInstance().getSelectLimit();
    }

    @Override
    protected void deliver(ArrayList<String> chosen) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : chosen) {
            ImageItem item = new ImageItem();
            item.name = new File(path).getName();
            item.path = path;
            items.add(item);
        }
        setResult(1004, new Intent().putExtra("extra_result_items", items));
    }
}
