/*
 * Stand-in for the image picker com.zhihu.matisse (not served): starts the choice and reads its
 * result, the chosen files' local paths.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public final class Matisse {
    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(activity);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
