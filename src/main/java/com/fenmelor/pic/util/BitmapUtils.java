package com.fenmelor.pic.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenmelor.pic.model.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Helpers for the app's photo directory and bitmap decoding.
 */
public class BitmapUtils {

    /**
     * Creates the article photo directory and any missing parents.
     */
    public static void ensureAppDirectory() {
        String appPath = MyApp.getArticlePhotosDir();
        File f = new File(appPath);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * Returns null when the file does not exist. reqWidth and reqHeight must be positive: with
     * zero the loop condition stays true and inSampleSize keeps doubling.
     */
    public static Bitmap decodeSampledBitmap(File pathName,
                                             int reqWidth, int reqHeight) {


        Bitmap bm = null;
        try {
            // Decode bounds of bitmap image, don't want to decode it, just get image size
            BitmapFactory.Options options = new BitmapFactory.Options();
            //If set to true, the decoder will return null (no bitmap), but the out... fields will still be set, allowing the caller to query the bitmap without having to allocate the memory for its pixels.
            options.inJustDecodeBounds = true;
            decodeAndClose(pathName, options);

            // Calculate rate factor
            int inSampleSize = 1;
            // Finds the largest power of two that keeps both sides at or above the requested size.
            // For 4000x3000 with 800x600 requested: 2 gives 2000x1500 and 4 gives 1000x750. 8
            // would give a width of 500, below 800, so 4 is used.
            while (options.outWidth / inSampleSize / 2 >= reqWidth
                    && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }
            // Decode bitmap image with
            // calculated inSampleSize value
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            bm = decodeAndClose(pathName, options);
        } catch (FileNotFoundException e) {
            // file missing: return null
        }
        return bm;

    }

    private static Bitmap decodeAndClose(File file, BitmapFactory.Options options)
            throws FileNotFoundException {
        FileInputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
