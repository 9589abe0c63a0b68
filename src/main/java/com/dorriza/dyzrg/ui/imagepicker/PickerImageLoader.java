package com.dorriza.dyzrg.ui.imagepicker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.c.a.p;
import com.c.a.t;
import com.dorriza.dyzrg.R;
import com.lzy.imagepicker.c.a_2;

import java.io.File;

public class PickerImageLoader implements a_2 {

    @Override
    public void a(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is wrapped with Uri.fromFile, so it must be a local filesystem path, not a
        // content or http URI.
        t.a(activity)
                .a(Uri.fromFile(new File(path)))
                .a(R.mipmap.default_image)
                .b(R.mipmap.default_image)
                .a(width,height)
                .d()
                .a(p.NO_CACHE,p.NO_STORE)
                .a(imageView);
    }
}
