/*
 * Loads one SoundPool sound per key, found by the raw resource name note plus the key number, and
 * plays a key through its index into the loaded ids. release frees the pool when the screen goes.
 */
package com.lanvalor.tigerrunonscreenprank.util;

import android.content.Context;
import android.media.SoundPool;

/**
 * The piano's 88 notes, key 0 (A0) to key 87 (C8), one sound each: res/raw/note0 to note87.
 */
public class PianoSounds {
    public static final int KEYS = 88;
    /**
     * At most ten notes sound at the same time.
     */
    private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(10).build();
    private final int[] soundIds = new int[KEYS];

    public PianoSounds(Context context) {
        for (int key = 0; key < KEYS; key++) {
            int resId = context.getResources().getIdentifier("note" + key, "raw", context.getPackageName());
            soundIds[key] = soundPool.load(context, resId, 1);
        }
    }

    public void play(int key) {
        soundPool.play(soundIds[key], 1f, 1f, 1, 0, 1f);
    }

    public void release() {
        soundPool.release();
    }
}
