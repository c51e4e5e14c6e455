/*
 * Converts a size in sp to pixels through the display metrics, so the user's font scale changes
 * the result.
 */
package com.lanvalor.tigerrunonscreenprank.utils;

import android.content.Context;
import android.util.TypedValue;

public final class ScaleUtils {
    /**
     * Scaled pixels (sp) to pixels.
     */
    public static float toPixels(float value, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }
}
