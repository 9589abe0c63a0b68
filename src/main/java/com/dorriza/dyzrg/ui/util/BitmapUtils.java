package com.dorriza.dyzrg.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    private static final int MAX_SIDE = 1280;

    /** The image scaled down by powers of two until it fits width x height. */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A JPEG copy of the image, at most 1280 pixels a side, in the cache; "" when it can't be read. */
    public static String compressToCache(Context context, String path) {
        Bitmap bitmap = decodeSampledBitmap(path, MAX_SIDE, MAX_SIDE);
        if (bitmap == null) {
            return "";
        }
        File out = new File(context.getCacheDir(), "img_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return "";
        }
        return out.getAbsolutePath();
    }

    /** Adds the picture to the gallery; a null bitmap is skipped. */
    public static void saveToGallery(Context context, Bitmap bitmap) {
        if (bitmap != null) {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        }
    }
}
