/*
 * Draws ten white keys from the window's first white key, with black keys over their boundaries,
 * and maps touches to key numbers through hasBlackAfter and keyOf. Each pointer's key enters
 * pressed on down and leaves on up, and onDraw shows any held key pressed. A press plays through
 * the screen's sounds and, while recording, adds the key and its offset to recorded. The rect
 * field is scratch space shared by onDraw and keyAt.
 */
package com.lanvalor.tigerrunonscreenprank.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import com.lanvalor.tigerrunonscreenprank.R;
import com.lanvalor.tigerrunonscreenprank.util.PianoBitmaps;
import com.lanvalor.tigerrunonscreenprank.util.PianoSounds;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys that are played: the strip's window of 10 white keys, with the black keys between them.
 * The 88 keys run from key 0 (A0, white key 0) to key 87 (C8, white key 51). A touch plays its
 * key's note and shows the key pressed until it is released.
 */
public class PianoKeyboardView extends View implements PianoKeyListener {
    private static final int WHITE_KEYS = 52;
    private static final int VISIBLE_KEYS = 10;
    private final Bitmap whiteKey;
    private final Bitmap whiteKeyPressed;
    private final Bitmap blackKey;
    private final Bitmap blackKeyPressed;
    private final RectF rect = new RectF();
    // The key that each touching pointer holds down
    private final SparseIntArray pressed = new SparseIntArray();
    // The strip's window starts at white key 25
    private int position = 25;
    private PianoSounds sounds;
    private List<long[]> recorded;
    private long recordStart;

    public PianoKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        whiteKey = PianoBitmaps.loadNoteImage(4, context);
        whiteKeyPressed = PianoBitmaps.loadDrawable(R.drawable.white_key_pressed, context);
        blackKey = PianoBitmaps.loadDrawable(R.drawable.black_key, context);
        blackKeyPressed = PianoBitmaps.loadDrawable(R.drawable.black_key_pressed, context);
    }

    public void setSounds(PianoSounds sounds) {
        this.sounds = sounds;
    }

    /**
     * A black key follows every white key but B and E (white keys 1 and 4 of each 7) and the last.
     */
    static boolean hasBlackAfter(int white) {
        int letter = white % 7;
        // White key 0 is A, so white % 7 runs A B C D E F G; for white 25, 25 % 7 is 4, an E, with
        // no black after it.
        return white < WHITE_KEYS - 1 && letter != 1 && letter != 4;
    }

    /**
     * Adds to the white index one for each earlier white key that has a black after it: white 25
     * has 18 of those before it, so it is key 43.
     */
    static int keyOf(int white) {
        int key = white;
        for (int before = 0; before < white; before++) {
            if (hasBlackAfter(before)) {
                key++;
            }
        }
        return key;
    }

    private float whiteWidth() {
        return getWidth() / (float) VISIBLE_KEYS;
    }

    /**
     * Puts the bounds of the black key after visible white key i in rect, and tells whether it is
     * there: two thirds of a white key wide, over the boundary, 60% of the height.
     */
    private boolean blackKeyAfter(int i) {
        float boundary = (i + 1) * whiteWidth();
        rect.set(boundary - whiteWidth() / 3, 0, boundary + whiteWidth() / 3, getHeight() * 0.6f);
        // rect is set even when there is no key, so callers check the result before using it; the
        // window's last visible key, index 9, never gets one.
        return i < VISIBLE_KEYS - 1 && hasBlackAfter(position + i);
    }

    /**
     * The key under a point. A black key lies over the white keys and wins a touch there.
     */
    private int keyAt(float x, float y) {
        for (int i = 0; i < VISIBLE_KEYS - 1; i++) {
            if (blackKeyAfter(i) && rect.contains(x, y)) {
                // A black key's number is one past the white key to its left: at window 25, the
                // black after white 26 (key 44) is key 45.
                return keyOf(position + i) + 1;
            }
        }
        // Clamps to the ten keys, so a touch at or past the right edge plays the last visible
        // white key.
        int i = Math.max(0, Math.min(VISIBLE_KEYS - 1, (int) (x / whiteWidth())));
        return keyOf(position + i);
    }

    @Override
    public void onPositionChanged(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < VISIBLE_KEYS; i++) {
            rect.set(i * whiteWidth(), 0, (i + 1) * whiteWidth(), getHeight());
            // indexOfValue looks across every pointer, so a key held by any finger shows pressed.
            boolean down = pressed.indexOfValue(keyOf(position + i)) >= 0;
            canvas.drawBitmap(down ? whiteKeyPressed : whiteKey, null, rect, null);
        }
        // Black keys are drawn after all white keys so they lie on top of them.
        for (int i = 0; i < VISIBLE_KEYS - 1; i++) {
            if (blackKeyAfter(i)) {
                boolean down = pressed.indexOfValue(keyOf(position + i) + 1) >= 0;
                canvas.drawBitmap(down ? blackKeyPressed : blackKey, null, rect, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For POINTER_DOWN and POINTER_UP the action index picks the pointer that changed.
        int index = event.getActionIndex();
        // ACTION_MOVE matches no case: a sliding finger keeps its first key and plays nothing new.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                int key = keyAt(event.getX(index), event.getY(index));
                pressed.put(event.getPointerId(index), key);
                play(key);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                pressed.delete(event.getPointerId(index));
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed.clear();
                break;
        }
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void play(int key) {
        sounds.play(key);
        if (recorded != null) {
            // recorded is null outside a recording; a press 250 ms after startRecording stores
            // 250.
            recorded.add(new long[]{key, SystemClock.uptimeMillis() - recordStart});
        }
    }

    public void startRecording() {
        // A new list each time, so a second start drops notes not yet taken.
        recorded = new ArrayList<>();
        recordStart = SystemClock.uptimeMillis();
    }

    /**
     * Ends the recording and returns its notes: each the key and its time from the start.
     */
    public List<long[]> stopRecording() {
        // Returns null if no recording was started; after this, presses record nothing.
        List<long[]> notes = recorded;
        recorded = null;
        return notes;
    }
}
