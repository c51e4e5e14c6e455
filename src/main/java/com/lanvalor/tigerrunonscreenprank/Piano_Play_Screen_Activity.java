/*
 * Builds the piano screen and joins its parts: the sounds go to the keyboard, the keyboard goes to
 * the strip as its listener, and the record button toggles a recording whose state is the time
 * view's timer. Stopping takes the keyboard's notes and saves them as one file, and onDestroy
 * stops the timer and frees the sounds.
 */
package com.lanvalor.tigerrunonscreenprank;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.lanvalor.tigerrunonscreenprank.util.PianoSounds;
import com.lanvalor.tigerrunonscreenprank.util.Recordings;
import com.lanvalor.tigerrunonscreenprank.views.PianoFullStripView;
import com.lanvalor.tigerrunonscreenprank.views.PianoKeyboardView;
import com.lanvalor.tigerrunonscreenprank.views.TimeView;

import java.io.IOException;
import java.util.List;

/**
 * The piano: a top bar with the record control and its time, the 52-key strip, and the keyboard
 * that plays the strip's window.
 */
public class Piano_Play_Screen_Activity extends AppCompatActivity {
    private PianoSounds sounds;
    private PianoKeyboardView keyboard;
    private TimeView timeView;
    private Button recordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piano_play);
        sounds = new PianoSounds(this);
        keyboard = findViewById(R.id.keyboard);
        // Must come before any touch, since every key press plays through these sounds.
        keyboard.setSounds(sounds);
        ((PianoFullStripView) findViewById(R.id.strip)).setPianoView(keyboard);
        timeView = findViewById(R.id.time);
        recordButton = findViewById(R.id.record);
    }

    /**
     * Starts a recording, or stops it and saves the notes played, if there are any.
     */
    public void toggleRecording(View v) {
        // A running timer means a recording is under way, so the button, the time and the keyboard
        // switch together.
        if (!timeView.isTimerStarted()) {
            recordButton.setText(R.string.stop);
            timeView.reset();
            timeView.startTimer();
            keyboard.startRecording();
            return;
        }
        timeView.stopTimer();
        recordButton.setText(R.string.record);
        List<long[]> notes = keyboard.stopRecording();
        // An empty take, started and stopped with no key pressed, writes no file.
        if (!notes.isEmpty()) {
            try {
                Recordings.save(this, notes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        timeView.stopTimer();
        sounds.release();
        super.onDestroy();
    }
}
