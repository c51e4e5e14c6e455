/*
 * Checks the launcher screen end to end under Robolectric: its title font, the banner with and
 * without a network, the buttons and menu items and the intents they start, a toast when no store
 * app can take a link, and the back dialog with its three choices. Most tests launch a fresh start
 * screen through Screens and read started intents, toasts and broadcasts from Robolectric's
 * shadows.
 */
package com.lanvalor.tigerrunonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private static Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Reads the started intent without removing it.
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void startShowsTitleButtonsAndBannerWithANetwork() throws Exception {
        Activity start = Screens.launch();
        assertTrue(start instanceof Piano_Start_Activity);
        Typeface titleFont = ((TextView) start.findViewById(R.id.title)).getTypeface();
        assertNotNull(titleFont);
        // A non-default typeface shows a custom font was set on the title.
        assertTrue(titleFont != Typeface.DEFAULT);
        assertEquals(View.VISIBLE, start.findViewById(R.id.ad_view).getVisibility());
        // FinishHandler holds a loaded ad once the start screen is up.
        assertTrue(FinishHandler.getInstance().interstitialAd.isLoaded());
    }

    @Test
    public void bannerIsGoneWithoutANetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the start screen must hide the banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, Screens.launch().findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void buttonsOpenPlayRecordingsAndStorePage() throws Exception {
        Activity start = Screens.launch();
        // Reads the start screen's private interstitialAd field by reflection.
        InterstitialAd interstitial = ReflectionHelpers.getField(start, "interstitialAd");
        assertTrue(interstitial.isLoaded());
        assertEquals(Piano_Play_Screen_Activity.class.getName(), click(start, R.id.play).getComponent().getClassName());
        // Clicking Play shows the ad, which the test reads as isLoaded turning false.
        assertFalse("shown after Play", interstitial.isLoaded());
        assertEquals(RecordedSound.class.getName(), click(start, R.id.recordings).getComponent().getClassName());
        assertEquals("market://details?id=com.lanvalor.tigerrunonscreenprank", click(start, R.id.rate).getDataString());
    }

    @Test
    public void menuSharesAndOpensLinks() throws Exception {
        Activity start = Screens.launch();
        shadowOf(start).clickMenuItem(R.id.share_app);
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the message with the store page link appended.
        assertEquals(AppLinks.shareMessage + AppLinks.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(start).clickMenuItem(R.id.moreapp);
        assertEquals(AppLinks.moreAppsUrl, shadowOf(start).getNextStartedActivity().getDataString());
        shadowOf(start).clickMenuItem(R.id.rate_us);
        assertEquals(AppLinks.appUrl, shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeLinksWithNoMarketAppShowToast() throws Exception {
        Activity start = Screens.launch();
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, as on a device without a store app; the screen must catch it and
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(start).clickMenuItem(R.id.rate_us);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Reset so each following check sees only its own toast.
        ShadowToast.reset();
        start.findViewById(R.id.rate).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        backDialog(start).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog backDialog(Activity start) {
        // Back opens the rate dialog instead of finishing the screen.
        start.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(start.isFinishing());
        return dialog;
    }

    @Test
    public void backDialogRateOpensStoreAndStopsAsking() throws Exception {
        Activity start = Screens.launch();
        backDialog(start).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rate opens the store page once idle has run what the click posted.
        assertEquals(AppLinks.appUrl, shadowOf(start).getNextStartedActivity().getDataString());
        // Defaults to true, so only a stored false passes.
        assertFalse(start.getSharedPreferences(RateDialogSettings.PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(RateDialogSettings.SHOW_DIALOG, true));
    }

    @Test
    public void backDialogFeedbackAndAskLaterCloseAndShowExitAd() throws Exception {
        // The negative and neutral buttons share one set of expectations, each on a freshly
        // launched screen.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Activity start = Screens.launch();
            backDialog(start).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(start.isFinishing());
            // The exit ad was shown on finishing.
            assertFalse(FinishHandler.getInstance().interstitialAd.isLoaded());
            // The first broadcast after closing is ACTION_CLOSE; clearing the list keeps the
            // second round from reading the first round's.
            assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
            shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        }
    }
}
