/*
 * Draws one background image stretched to fill the view. The bitmap is kept in a static field: the
 * first onLayout that finds it null loads it, every instance then shares it, and onDraw paints
 * nothing until it exists. Loading asks for a size taken from the laid-out width and height, with
 * the two swapped in landscape. If the result comes back well under that size, it is reloaded at
 * 1.5 times the request.
 */
package com.lanvalor.tigerrunonscreenprank.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lanvalor.tigerrunonscreenprank.R;
import com.lanvalor.tigerrunonscreenprank.util.DebugLog;
import com.lanvalor.tigerrunonscreenprank.util.BitmapLoader;

/** 
 * BackgroundImageView  - a custom View that show the background
 */
public class BackgroundImageView extends View {

    /**
     * Static so all instances share one decoded image. Only this class assigns it, and only while
     * it is null, so later size or orientation changes keep using the first bitmap.
     */
    private static Bitmap backgroundBitmap;
    
    private int laidOutWidth;
    private int laidOutHeight;

    public BackgroundImageView(Context context) {
        super(context);

    }

    public BackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundBitmap != null) {
            try {
                float fw = getWidth();
                float fh = getHeight();
                // Both orientation branches apply the same scale, stretching the bitmap to the
                // view's exact bounds without keeping its aspect ratio. For example, a 360x640
                // bitmap in a 720x1280 view is scaled by 2 on each axis.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                    try {
                        Matrix m = new Matrix();
                        m.reset();
                        m.postScale(
                                fw / backgroundBitmap.getWidth(),
                                fh / backgroundBitmap.getHeight());
                        canvas.drawBitmap(backgroundBitmap, m, new Paint());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Matrix m = new Matrix();
                        m.reset();
                        m.postScale(
                                fw / backgroundBitmap.getWidth(),
                                fh / backgroundBitmap.getHeight());
                        canvas.drawBitmap(backgroundBitmap, m, new Paint());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }




            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        // getWidth and getHeight already reflect the new frame when onLayout runs, so they serve
        // as the load target.
        laidOutWidth = getWidth();
        laidOutHeight = getHeight();

        try {
            if (backgroundBitmap==null) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    try {
                        // In landscape the laid-out height goes where portrait passes the width,
                        // and the width goes where portrait passes the height.
                        backgroundBitmap = BitmapLoader.loadScaled(getResources(), R.drawable.background, laidOutHeight, laidOutWidth );
                        // Reloads only when the decoded bitmap is under 90% of the request on both
                        // axes. A 1280x720 landscape view requests 720 by 1280, reloads only if
                        // the result is narrower than 648 and shorter than 1152, and then asks for
                        // 1080 by 1920.
                        if ((backgroundBitmap!=null) &&
                                (backgroundBitmap.getWidth() < (0.9 * laidOutHeight)) &&
                                (backgroundBitmap.getHeight() < (0.9 * laidOutWidth)))
                        {
                            // The undersized bitmap is recycled before the field is replaced, so
                            // its pixel memory is freed at once.
                            backgroundBitmap.recycle();
                            backgroundBitmap = BitmapLoader.loadScaled(getResources(), R.drawable.background, (int)(laidOutHeight * 1.5), (int)(laidOutWidth * 1.5));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                        try {
                            Log.d("requird width -- ", laidOutWidth+" -- "+laidOutHeight);
                            // Portrait requests width then height in their own order; the same 90%
                            // check and 1.5 times retry follow.
                            backgroundBitmap = BitmapLoader.loadScaled(getResources(), R.drawable.background, laidOutWidth, laidOutHeight);
                            if ((backgroundBitmap!=null) &&
                                    (backgroundBitmap.getWidth() < (0.9 * laidOutWidth)) &&
                                    (backgroundBitmap.getHeight() < (0.9 * laidOutHeight)))
                            {
                                backgroundBitmap.recycle();
                                backgroundBitmap = BitmapLoader.loadScaled(getResources(), R.drawable.background, (int)(laidOutWidth * 1.5), (int)(laidOutHeight * 1.5));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (backgroundBitmap!=null)
                DebugLog.log("bit width -- ", backgroundBitmap.getWidth()+" -- "+backgroundBitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    

}
