/*
 * A text view that, when built with an attribute set, replaces its typeface with a font loaded
 * from the asset font3.ttf. All three constructors call applyTypeface after the superclass
 * constructor has run.
 */
package com.lanvalor.tigerrunonscreenprank;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MetaFont extends AppCompatTextView {
    private static final int[] TEXT_ATTRS = {android.R.attr.textSize, android.R.attr.text, android.R.attr.textColor};

    public MetaFont(Context context) {
        super(context);
        // With no attribute set, applyTypeface does nothing and the default typeface stays.
        applyTypeface(null);
    }

    public MetaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs);
    }

    public MetaFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(attrs);
    }

    private void applyTypeface(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, TEXT_ATTRS);
            // A new Typeface is created from assets on every construction that has attributes.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font3.ttf"));
            array.recycle();
        }
    }
}
