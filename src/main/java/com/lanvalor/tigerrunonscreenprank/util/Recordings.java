/*
 * Stores each recording as a text file named by its save time in milliseconds. save writes the
 * notes, list sorts the files newest first, read turns a file back into key and offset pairs, and
 * title turns a file name back into a date.
 */
package com.lanvalor.tigerrunonscreenprank.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The saved recordings: one file each, named by the time it was saved, in the app's recordings
 * folder on external storage. A file holds one line a note: the key and its time in milliseconds.
 */
public final class Recordings {
    public static File folder(Context context) {
        return context.getExternalFilesDir("recordings");
    }

    /**
     * The saved recordings, newest first.
     */
    public static File[] list(Context context) {
        File[] files = folder(context).listFiles();
        // File order compares pathnames as text; while stamps have the same number of digits, text
        // order matches number order, so reversed it puts the newest first.
        Arrays.sort(files, Collections.reverseOrder());
        return files;
    }

    public static File save(Context context, List<long[]> notes) throws IOException {
        long stamp = System.currentTimeMillis();
        File file;
        // If 1000.txt exists the stamp moves to 1001, so two saves in one millisecond keep
        // separate files.
        while ((file = new File(folder(context), stamp + ".txt")).exists()) {
            stamp++;
        }
        try (Writer out = new FileWriter(file)) {
            for (long[] note : notes) {
                // One line per note, key then offset: E4 at the start writes 43 0.
                out.write(note[0] + " " + note[1] + "\n");
            }
        }
        return file;
    }

    public static List<long[]> read(File file) throws IOException {
        List<long[]> notes = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] fields = line.split(" ");
                notes.add(new long[]{Long.parseLong(fields[0]), Long.parseLong(fields[1])});
            }
        }
        return notes;
    }

    /**
     * The name that the list shows: when the recording was saved.
     */
    public static String title(File file) {
        // Strips the extension to get the stamp back; any other file name throws
        // NumberFormatException.
        long stamp = Long.parseLong(file.getName().replace(".txt", ""));
        return DateFormat.getDateTimeInstance().format(new Date(stamp));
    }
}
