/*
 * Opens activities the way the app would, from the launcher intent or from the intent a screen
 * last started. It also reaches into a screen's PianoSounds by reflection to read which notes its
 * SoundPool shadow played.
 */
package com.lanvalor.tigerrunonscreenprank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.SoundPool;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * Opens the app's screens as the app does: the manifest's launcher activity first, then each
 * activity that a screen starts.
 */
final class Screens {
    static Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity the package manager resolves for MAIN/LAUNCHER in this package.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo;
        return open(launcher.setClassName(info.packageName, info.name));
    }

    /** Opens the activity that the given one started last. */
    static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each follow opens the next
        // started screen.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** The SoundPool shadow of a screen's piano sounds. */
    static ShadowSoundPool sounds(Activity screen) {
        // Works only on screens with a field named sounds holding an object with a soundPool
        // field, such as the play and recordings screens.
        SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "sounds"), "soundPool");
        return shadowOf(pool);
    }

    static boolean played(Activity screen, int key) {
        return sounds(screen).wasResourcePlayed(screen.getResources().getIdentifier("note" + key, "raw", screen.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, then idle runs what
        // its startup posted to the main looper.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
