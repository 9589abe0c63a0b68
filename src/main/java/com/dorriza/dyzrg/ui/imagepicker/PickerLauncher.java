/*
 * Configures the shared ImagePicker singleton and then starts its image grid activity for a
 * result. Results come back to the activity's onActivityResult with request code 300. Cropping
 * with a rectangular frame is always on. With a maxCount above 1, multi-select is enabled with
 * that limit. Otherwise it switches to single selection with a square crop frame and an output
 * size of five sixths of the screen width.
 */
package com.dorriza.dyzrg.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

public class PickerLauncher {

    public static void launch(Activity activity) {

        // The default launch is single selection with the camera entry shown.
        launchPicker(activity,1,true);
    }

    public static void launchPicker(Activity activity,int maxCount,boolean showCamera) {

        configurePicker(activity,maxCount,showCamera);
    }

    private static void configurePicker(Activity activity,int maxCount,boolean showCamera) {
        // The picker is a process-wide singleton, so these settings apply to the next screen that
        // opens it as well.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setImageLoader(new PickerImageLoader());
        picker.setStyle(CropImageView.Style.RECTANGLE);
        picker.setCrop(true);
        // A maxCount of 1, 0 or a negative number all take the single-selection branch.
        if (maxCount>1){
            picker.setMultiMode(true);
            picker.setSelectLimit(maxCount);
            picker.setShowCamera(showCamera);
        }else{
            picker.setShowCamera(showCamera);
            picker.setMultiMode(false);
            //默认裁剪框
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // Integer division: on a 1080 px wide screen this is 1080 - 180 = 900, giving a 900 x
            // 900 frame and output.
            int cropSize = screenWidth - screenWidth / 6;
            picker.setFocusWidth(cropSize);
            picker.setFocusHeight(cropSize);
            picker.setOutPutX(cropSize);
            picker.setOutPutY(cropSize);
        }

        Intent intent = new Intent(activity, ImageGridActivity.class);
        // Callers must compare their result request code with 300 to pick up the selected images.
        activity.startActivityForResult(intent,300);
    }
}
