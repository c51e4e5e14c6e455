/*
 * Drives the play screen under Robolectric with synthetic touches and reads which keys sounded
 * from the sound pool's shadow. Each test starts at the launcher screen and clicks Play, so the
 * keyboard's window begins at white key 25, E4. The tests cover moving the window with the strip,
 * telling black keys from white by position, drawing pressed keys, and saving a recording's keys
 * and times.
 */
package com.lanvalor.tigerrunonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.lanvalor.tigerrunonscreenprank.util.Recordings;
import com.lanvalor.tigerrunonscreenprank.views.TimeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {
    private Activity play;
    private View strip;
    private View keyboard;

    @Before
    public void openPlayScreen() throws Exception {
        Activity start = Screens.launch();
        start.findViewById(R.id.play).performClick();
        play = Screens.follow(start);
        strip = play.findViewById(R.id.strip);
        keyboard = play.findViewById(R.id.keyboard);
    }

    static void touch(View view, int action, float x, float y) {
        // One pointer with times of zero, so the action index is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Touches the keyboard at a fraction of its width and height, and tells which key played. */
    static int tap(Activity screen, float x, float y) {
        View keyboard = screen.findViewById(R.id.keyboard);
        // Clears the pool's play history so only this tap's note counts.
        Screens.sounds(screen).clearPlayed();
        touch(keyboard, MotionEvent.ACTION_DOWN, x * keyboard.getWidth(), y * keyboard.getHeight());
        touch(keyboard, MotionEvent.ACTION_UP, x * keyboard.getWidth(), y * keyboard.getHeight());
        int played = -1;
        for (int key = 0; key < 88; key++) {
            if (Screens.played(screen, key)) {
                // Fails if a second key sounded; returns -1 if none did.
                assertEquals("one key plays", -1, played);
                played = key;
            }
        }
        return played;
    }

    @Test
    public void stripTouchAndDragMoveTheKeyboardToBothEnds() {
        // y 0.9 lies below the black keys, which reach 0.6 of the height, so these taps hit white
        // keys.
        assertEquals(43, tap(play, 0.05f, 0.9f)); // E4, white key 25, where the window starts
        touch(strip, MotionEvent.ACTION_DOWN, 0, 10);
        // Touching the strip's left end moves the window to white key 0.
        assertEquals(0, tap(play, 0.05f, 0.9f)); // A0
        touch(strip, MotionEvent.ACTION_MOVE, strip.getWidth() - 1, 10);
        assertEquals(72, tap(play, 0.05f, 0.9f)); // A6, white key 42
        // With the window at 42, x 0.95 is visible key 9, white 51, the top key.
        assertEquals(87, tap(play, 0.95f, 0.9f)); // C8, the last key
    }

    @Test
    public void whiteAndBlackKeysPlayTheirOwnNotesAndShowPressed() {
        assertEquals(44, tap(play, 0.15f, 0.9f)); // F4
        assertEquals(45, tap(play, 0.2f, 0.1f)); // F#4, over the boundary of F4 and G4
        // Presses one pixel from the top, inside the black key.
        touch(keyboard, MotionEvent.ACTION_DOWN, 0.2f * keyboard.getWidth(), 1);
        assertTrue(drawn(keyboard).contains("black_key_pressed"));
        touch(keyboard, MotionEvent.ACTION_UP, 0.2f * keyboard.getWidth(), 1);
        assertFalse(drawn(keyboard).contains("pressed"));
    }

    /**
     * Robolectric's shadow canvas keeps a text description of the draw calls, which here names the
     * bitmaps drawn.
     */
    private static String drawn(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas).getDescription();
    }

    @Test
    public void blackKeyWinsATouchFromItsEdgeAndOnlyAboveItsHeight() {
        // A black key spans a third of a white key on each side of its boundary, and a white key
        // is a tenth of the width, so the edge sits 1/30 left of 0.2.
        float edge = 0.2f - 1 / 30f;
        assertEquals(45, tap(play, edge + 0.001f, 0.1f));
        assertEquals(44, tap(play, edge - 0.001f, 0.1f));
        assertEquals(46, tap(play, 0.2f, 0.7f)); // G4 below the black key
    }

    @Test
    public void recordingSavesEachNoteWithItsTime() throws Exception {
        TimeView time = play.findViewById(R.id.time);
        play.findViewById(R.id.record).performClick();
        assertTrue(time.isTimerStarted());
        tap(play, 0.05f, 0.9f);
        // Advances the looper clock 250 ms, which SystemClock.uptimeMillis follows, so the second
        // key is stored at 250.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        tap(play, 0.2f, 0.1f);
        play.findViewById(R.id.record).performClick();
        assertFalse(time.isTimerStarted());
        File[] saved = Recordings.list(play);
        // One file only: the folder held none before this take.
        assertEquals(1, saved.length);
        assertEquals("43 0\n45 250\n", new String(Files.readAllBytes(saved[0].toPath())));
    }

    @Test
    public void recordingWithNoNoteIsNotSaved() {
        play.findViewById(R.id.record).performClick();
        play.findViewById(R.id.record).performClick();
        assertEquals(0, Recordings.list(play).length);
    }
}
