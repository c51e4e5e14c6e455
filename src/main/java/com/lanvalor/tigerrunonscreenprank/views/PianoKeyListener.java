/*
 * The keyboard implements it, storing the position and redrawing its keys from there.
 */
package com.lanvalor.tigerrunonscreenprank.views;

/**
 * Told by the strip which white key its 10-key window starts at.
 */
public interface PianoKeyListener {
    void onPositionChanged(int position);
}
