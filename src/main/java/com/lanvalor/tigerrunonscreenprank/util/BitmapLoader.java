/*
 * Decodes an image resource smaller by a power of two: one bounds-only pass reads its size, then
 * the real decode uses the sample size found.
 */
package com.lanvalor.tigerrunonscreenprank.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {
    /**
     * Decodes a drawable with the largest power-of-two sample size that keeps both sides at least
     * the asked size.
     */
    public static Bitmap loadScaled(Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int sampleSize = 1;
        // For a 1000×800 image asked at 200×200: 2 gives 500×400 and 4 gives 250×200, but 8 would
        // give 125×100, so 4 is kept.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
