/*
 * Saves recordings through the play screen, then opens the recordings screen and checks that the
 * list shows them, that a tapped one plays at its saved times, that stop cancels the rest, and
 * that an empty folder shows the empty view. Every screen is opened from the same start activity
 * by clicking its button.
 */
package com.lanvalor.tigerrunonscreenprank;

import static com.lanvalor.tigerrunonscreenprank.Screens.played;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lanvalor.tigerrunonscreenprank.views.TimeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecordingsScreenTest {
    private Activity start;

    @Before
    public void launch() throws Exception {
        start = Screens.launch();
    }

    private Activity open(int button) throws Exception {
        start.findViewById(button).performClick();
        return Screens.follow(start);
    }

    /** Saves, through the play screen, E4 and then, 300 ms later unless it is alone, F#4. */
    private void record(boolean alone) throws Exception {
        // Each call opens a fresh play screen, so every recording comes from its own screen.
        Activity play = open(R.id.play);
        play.findViewById(R.id.record).performClick();
        PlayScreenTest.tap(play, 0.05f, 0.9f);
        if (!alone) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            PlayScreenTest.tap(play, 0.2f, 0.1f);
        }
        play.findViewById(R.id.record).performClick();
    }

    /** Opens the recordings screen with two recordings and taps the older one, the two-note one. */
    private Activity playOlderOfTwo() throws Exception {
        record(false);
        // It gets a later stamp, by the clock or by save's +1 step, so it lists first and the
        // two-note take is row 1.
        record(true);
        Activity recordings = open(R.id.recordings);
        ListView list = recordings.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // The null view is passed on to stopPlayback, which does not use it.
        list.performItemClick(null, 1, 1);
        // Runs only what is due now: the note at 0 ms, not the one at 300.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(played(recordings, 43));
        assertFalse(played(recordings, 45));
        assertTrue(((TimeView) recordings.findViewById(R.id.time)).isTimerStarted());
        return recordings;
    }

    @Test
    public void tappedRecordingPlaysItsNotesAtTheirTimes() throws Exception {
        Activity recordings = playOlderOfTwo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertFalse(played(recordings, 45));
        // The 300th millisecond fires both F#4 and the timer stop, both posted at 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(played(recordings, 45));
        assertFalse(((TimeView) recordings.findViewById(R.id.time)).isTimerStarted());
    }

    @Test
    public void stopEndsThePlayback() throws Exception {
        Activity recordings = playOlderOfTwo();
        recordings.findViewById(R.id.stop).performClick();
        assertFalse(((TimeView) recordings.findViewById(R.id.time)).isTimerStarted());
        // A whole second passes, well past 300 ms, and F#4 still never plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(played(recordings, 45));
    }

    @Test
    public void emptyFolderSaysThereAreNone() throws Exception {
        Activity recordings = open(R.id.recordings);
        assertEquals(View.VISIBLE, recordings.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, recordings.findViewById(R.id.list).getVisibility());
    }
}
