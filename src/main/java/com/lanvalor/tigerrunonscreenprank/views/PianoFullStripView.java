/*
 * Draws a keyboard strip of 52 equal-width keys, overlays black keys, and dims every key outside a
 * ten-key window; touching or dragging moves that window and reports its position to a
 * PianoKeyListener. onLayout must run first, since it fills the note list and sets the key width,
 * the window start and the overlay bitmaps. onTouchEvent then moves the window start and
 * invalidates, and onDraw reads it on the next frame. Until setPianoView is called the listener is
 * null, so each position report throws and is only caught and printed.
 */
package com.lanvalor.tigerrunonscreenprank.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanvalor.tigerrunonscreenprank.R;
import com.lanvalor.tigerrunonscreenprank.util.PianoBitmaps;

import java.util.Vector;

public class PianoFullStripView extends View  {
	/**
	 * One entry per key, filled by initnotes; the value picks the key image and whether a black
	 * key follows the key.
	 */
	private Vector<Integer> notes = new Vector<Integer>();
	private Bitmap keyBit;
	private Bitmap scroll;
	private Bitmap blackKey;
	private float keyWidth;
	private float blackKeyWidth;
	private float touchedposition;
	/**
	 * Left pixel edge of the undimmed ten-key window. It starts 25 keys in, and touches move it
	 * between 0 and the width minus ten keys.
	 */
	private float scrollfactor=0;
	private PianoKeyListener pianoView;
	/**
	 * Left edge of the first black key, three quarters of the way into the first white key.
	 */
	private float keyoffset =0;
	private Paint shadePaint = new Paint(); 


	public PianoFullStripView(Context context) {
		super(context);
	}

	public PianoFullStripView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public PianoFullStripView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

	
	// Image type of each of the 52 keys drawn across the strip
	private void initnotes() {
	// Cleared first because onLayout calls this on every layout pass, which would otherwise append
	// 52 more entries each time.
	notes.removeAllElements();		
	notes.add(new Integer(1));
	notes.add(new Integer(3));

	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	notes.add(new Integer(1));
	notes.add(new Integer(2));
	notes.add(new Integer(2));
	notes.add(new Integer(3));
	
	notes.add(new Integer(4));
	
    }



	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		float pos =0;
		for (int noteiter = 0; noteiter < notes.size(); noteiter++) {
			try {
			keyBit = PianoBitmaps.loadNoteImage(notes.get(noteiter), getContext());
			if (keyBit!=null) {
				try {
					canvas.drawBitmap(keyBit, null,
						new RectF(pos, 0, pos + keyWidth, this.getHeight()), null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			pos = pos + keyWidth;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		pos = keyoffset;
		int noteType =0;
		// Stops one short of the end, so the last key never gets a black key after it, and keys of
		// type 3 get none either.
		for (int noteiter = 0; noteiter < notes.size()-1; noteiter++) {

				
					try {
						noteType = notes.get(noteiter);
						if (noteType!=3) {
							if (blackKey!=null) {
								try {
									// With a 20-pixel key width the first black key spans 15 to
									// 25, centred on the boundary between two white keys and 53%
									// of the strip's height tall.
									canvas.drawBitmap(blackKey, null,
											new RectF(pos, 0, pos + blackKeyWidth,
													(float) (this.getHeight() * 0.53)), null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						pos = pos + keyWidth;
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		pos = 0;
		// Shade the keys outside the selected 10-key range
		for (int noteiter = 0; noteiter < notes.size(); noteiter++) {




				try {
					// A key is dimmed when its left edge lies before the window or at or past the
					// window's right end, ten key widths on.
					if ((pos < scrollfactor) || (pos >= (scrollfactor + (10 * keyWidth)))) {
						if (scroll != null) {
							try {
								shadePaint.setAlpha(150);
								canvas.drawBitmap(scroll, null,
										new RectF(pos, 0, pos + keyWidth, this.getHeight()), shadePaint);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					pos = pos + keyWidth;
				} catch (Exception e) {
					e.printStackTrace();
		}
	}




	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		
		super.onLayout(changed, left, top, right, bottom);

		initnotes();

		// A 1040-pixel width gives a 20-pixel key width and a window start of 600 - 100 = 500, so
		// keys 25 to 34, counting from 0, stay undimmed.
		keyWidth = ((this.getWidth()) / 52f);
		scrollfactor = keyWidth*30;
		scrollfactor -= (5f*keyWidth);

		keyoffset =(float)(0.75 * keyWidth);
		blackKeyWidth = (float)(0.25 * keyWidth)*2;
		scroll = PianoBitmaps.loadDrawable(R.drawable.scroll_bg,getContext());
		blackKey = PianoBitmaps.loadDrawable(R.drawable.black_key,getContext());
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) { 
			try {
				touchedposition = (int) (event.getX());

				// A touch within five key widths of either end pins the window to that end;
				// otherwise the window is centred on the touch. On a 1040-pixel strip, a touch at
				// 300 sets the start to 200 and reports 200/20 + 1 = 11, while a touch at 960 sets
				// 840 and reports 42. The +1 makes a touch at 939 also report 42, matching the
				// right-end value.
				if ((touchedposition > (int)(keyWidth*5)) && (touchedposition < ((this.getWidth()-(int)(keyWidth*5)) ))) {
				
					try {
						scrollfactor = touchedposition - (5f*keyWidth);
						pianoView.onPositionChanged((int)(scrollfactor/keyWidth)+1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (touchedposition >= this.getWidth()-(int)(keyWidth*5)) {
					try {
						scrollfactor = this.getWidth() - ((int)(keyWidth*10));
						pianoView.onPositionChanged((int)(scrollfactor/keyWidth));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						scrollfactor = 0;
						pianoView.onPositionChanged((int)(scrollfactor/keyWidth));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 

		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			try {
				// Drags use the same three cases as the initial press, so the window follows the
				// finger.
				touchedposition = event.getX();

				if ((touchedposition > (int)(keyWidth*5)) && (touchedposition < ((this.getWidth()-(int)(keyWidth*5)) ))) {
					try {
						scrollfactor = touchedposition - (keyWidth*5f);
						pianoView.onPositionChanged((int)(scrollfactor/keyWidth)+1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (touchedposition >= this.getWidth()-(int)(keyWidth*5)) {
					try {
						scrollfactor = this.getWidth() - ((int)(keyWidth*10));
						pianoView.onPositionChanged((int)(scrollfactor/keyWidth));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						scrollfactor = 0;
						pianoView.onPositionChanged((int)(scrollfactor/keyWidth));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 

		// Redraws after every event so the dimmed area matches the new window start.
		invalidate();		

		// Returning true claims the gesture, which keeps the following move events coming to this
		// view.
		return true;		
	}

	public void setPianoView(PianoKeyListener pianoView) {
		this.pianoView=pianoView;
		
	}


}
