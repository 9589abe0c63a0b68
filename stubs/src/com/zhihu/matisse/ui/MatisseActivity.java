/*
 * Stand-in for the image picker com.zhihu.matisse (not served): the chosen paths go back with
 * RESULT_OK, read by Matisse.obtainPathResult.
 */
package com.zhihu.matisse.ui;

import android.content.Intent;

import java.util.ArrayList;

import stubs.picker.ImageChooserActivity;

public class MatisseActivity extends ImageChooserActivity {
    public static final String EXTRA_LIMIT = "limit";

    @Override
    protected int limit() {
        return getIntent().getIntExtra(EXTRA_LIMIT, 1);
    }

    @Override
    protected void deliver(ArrayList<String> chosen) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", chosen));
    }
}
