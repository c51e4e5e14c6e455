/*
 * Lists the recording files by their saved time and plays one back through a main-thread Handler.
 * Each note is posted at its millisecond offset from the tap, and a last post stops the time view
 * at the latest offset. stopPlayback drops every pending post, so a new tap, the stop button and
 * onDestroy all cut off the earlier playback.
 */
package com.lanvalor.tigerrunonscreenprank;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvalor.tigerrunonscreenprank.util.PianoSounds;
import com.lanvalor.tigerrunonscreenprank.util.Recordings;
import com.lanvalor.tigerrunonscreenprank.views.TimeView;

import java.io.File;
import java.io.IOException;

/**
 * The saved recordings, newest first. Tapping one plays its notes at their times while the time
 * counts; stop ends it.
 */
public class RecordedSound extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private final Handler handler = new Handler();
    private PianoSounds sounds;
    private TimeView timeView;
    /**
     * Kept in list order, so a row's position indexes the file that row shows.
     */
    private File[] recordings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recorded_sound);
        sounds = new PianoSounds(this);
        timeView = findViewById(R.id.time);
        recordings = Recordings.list(this);
        String[] titles = new String[recordings.length];
        for (int i = 0; i < recordings.length; i++) {
            titles[i] = Recordings.title(recordings[i]);
        }
        ListView list = findViewById(R.id.list);
        list.setEmptyView(findViewById(R.id.empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears any playback still pending, so two recordings never overlap.
        stopPlayback(view);
        long end = 0;
        try {
            for (long[] note : Recordings.read(recordings[position])) {
                final int key = (int) note[0];
                handler.postDelayed(() -> sounds.play(key), note[1]);
                // For notes at 0 and 300 ms, end becomes 300 and the timer stops 300 ms after the
                // tap.
                end = Math.max(end, note[1]);
            }
        } catch (IOException e) {
            // read builds the whole list before returning, so a read failure posts no note; the
            // timer below still starts, with end 0, and stops on the looper's next pass.
            e.printStackTrace();
        }
        timeView.reset();
        timeView.startTimer();
        handler.postDelayed(timeView::stopTimer, end);
    }

    public void stopPlayback(View v) {
        handler.removeCallbacksAndMessages(null);
        timeView.stopTimer();
    }

    @Override
    protected void onDestroy() {
        stopPlayback(null);
        sounds.release();
        super.onDestroy();
    }
}
