/*
 * Decodes the piano's key images at full size from drawables; note types 1 to 4 map onto a fixed
 * table of four images.
 */
package com.lanvalor.tigerrunonscreenprank.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanvalor.tigerrunonscreenprank.R;

public final class PianoBitmaps {
    private static final int[] NOTE_IMAGES = {R.drawable.note_1, R.drawable.note_2, R.drawable.note_3, R.drawable.note_4};

    /**
     * The white-key image of one of the strip's note types, 1 to 4.
     */
    public static Bitmap loadNoteImage(int noteType, Context context) {
        // Type 1 reads index 0; a type outside 1 to 4 throws ArrayIndexOutOfBoundsException.
        return loadDrawable(NOTE_IMAGES[noteType - 1], context);
    }

    public static Bitmap loadDrawable(int resId, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
