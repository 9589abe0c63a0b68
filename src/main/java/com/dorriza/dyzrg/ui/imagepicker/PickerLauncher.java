package com.dorriza.dyzrg.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.c_2;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

/**
 * Opens ImageGridActivity for a result with request code 300, so the caller's onActivityResult
 * must check for that code.
 */
public class PickerLauncher {

    public static void launch(Activity activity) {

        // Single-image pick with the camera entry shown.
        launchPicker(activity,1,true);
    }

    public static void launchPicker(Activity activity,int maxCount,boolean showCamera) {

        configurePicker(activity,maxCount,showCamera);
    }

    private static void configurePicker(Activity activity,int maxCount,boolean showCamera) {
        c_2 picker = c_2.a();
        picker.a(new PickerImageLoader());
        picker.a(CropImageView.c_2.RECTANGLE);
        picker.c(true);
        // A maxCount of 1 or less, including 0 or a negative value, takes the single-image branch
        // below.
        if (maxCount>1){
            picker.a(true);
            picker.a(maxCount);
            picker.b(showCamera);
        }else{
            picker.b(showCamera);
            picker.a(false);
            //默认裁剪框
            int wsy = activity.getResources().getDisplayMetrics().widthPixels;
            // Five sixths of the screen width, using integer division. A 1080px screen gives 1080
            // - 180 = 900, and that value goes to all four setters below.
            int temp = wsy - wsy / 6;
            picker.d(temp);
            picker.e(temp);
            picker.b(temp);
            picker.c(temp);
        }

        Intent i = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(i,300);
    }
}
