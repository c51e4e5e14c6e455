/*
 * Splits the full height among three stacked children as wide as this group: onMeasure gives child
 * 0 182/1280 of the height, child 1 200/1280, and child 2 whatever height the first two left over.
 * onLayout stacks them from the top edge in that order. Both methods fetch children 0 to 2 by
 * index, so at least three children must be present.
 */
package com.lanvalor.tigerrunonscreenprank.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PianoScreenViewGroup extends ViewGroup {
	
	public PianoScreenViewGroup(Context context) {
        super(context);
    }

    public PianoScreenViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PianoScreenViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		 final View child0 = getChildAt(0);
	        child0.layout(0, 0, child0.getMeasuredWidth(), child0.getMeasuredHeight());


	        final View child1 = getChildAt(1);
	        // Tops come from measured heights rather than from the bounds passed in, so each child
	        // sits directly below the previous one whatever size it measured to.
	        int childTop = getChildAt(0).getMeasuredHeight();
	        child1.layout(0, childTop, child1.getMeasuredWidth(), childTop + child1.getMeasuredHeight());
	        
	        final View child2 = getChildAt(2);
	        childTop = getChildAt(0).getMeasuredHeight() + getChildAt(1).getMeasuredHeight();

	        child2.layout(0, childTop, child2.getMeasuredWidth(), childTop + child2.getMeasuredHeight());		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // For a 1920-pixel height, child 0 is offered 1920*182/1280 = 273 and child 1 is offered
        // 1920*200/1280 = 300, leaving 1347 for child 2. The parent's height mode is reused for
        // each child spec.
        int heightSpec0 = View.MeasureSpec.makeMeasureSpec((height * 182 / 1280), View.MeasureSpec.getMode(heightMeasureSpec));
        int heightSpec1 = View.MeasureSpec.makeMeasureSpec((height * 200 / 1280), View.MeasureSpec.getMode(heightMeasureSpec));

        int widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.getMode(widthMeasureSpec));

        measureChild(getChildAt(0), widthSpec, heightSpec0);
        measureChild(getChildAt(1), widthSpec, heightSpec1);
        // The last child takes the height left after the first two have been measured
        int heightSpec2 = View.MeasureSpec.makeMeasureSpec(height - (getChildAt(0).getMeasuredHeight() + getChildAt(1).getMeasuredHeight()), View.MeasureSpec.getMode(heightMeasureSpec));
        measureChild(getChildAt(2), widthSpec, heightSpec2);		
	}
}
