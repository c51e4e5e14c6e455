/*
 * Runs the start screen. On creation it requests storage permissions on newer API levels, goes
 * full screen, shows a banner ad only when a network is up, and preloads an interstitial ad.
 * Button handlers open the play screen (showing the interstitial if it has loaded), the recordings
 * list, or the store page, while the options menu shares the app link or opens store pages.
 * Pressing back shows a rate dialog whose buttons open the store, or broadcast ACTION_CLOSE and
 * finish. Finishing first notifies the FinishHandler instance set up in onCreate, when one exists.
 */
package com.lanvalor.tigerrunonscreenprank;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Piano_Start_Activity extends AppCompatActivity {
    /**
     * Holds the banner from the piano_main layout; it is null until onCreate has called
     * setContentView and findViewById.
     */
    private AdView adView;
    /**
     * Created in onCreate. loadInterstitialAd dereferences it without a null check, so it must run
     * only after creation.
     */
    private InterstitialAd interstitialAd;

    // Opens the store page and stops asking for a rating
    class RateClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Piano_Start_Activity.openRatePage(Piano_Start_Activity.this);
            // Clears the show-dialog flag even when openRatePage only showed its toast, because
            // that method catches the failure itself.
            RateDialogSettings.getInstance(Piano_Start_Activity.this.getApplicationContext()).setShowDialog(false);
        }
    }

    /**
     * Feedback button: broadcasts ACTION_CLOSE to any registered receiver and finishes, so the
     * overridden finish also notifies FinishHandler.
     */
    class FeedbackClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Piano_Start_Activity.this.sendBroadcast(new Intent("ACTION_CLOSE"));
            Piano_Start_Activity.this.finish();
        }
    }

    /**
     * Ask-later button: dismisses the dialog, then does the same close broadcast and finish as the
     * feedback button.
     */
    class AskLaterClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Piano_Start_Activity.this.sendBroadcast(new Intent("ACTION_CLOSE"));
            Piano_Start_Activity.this.finish();
        }
    }

    /**
     * Builds the back-press dialog. The positive button opens the store; the negative and neutral
     * buttons both close this screen.
     */
    private AlertDialog createRateDialog(String title, String body) {
        return new AlertDialog.Builder(this).setPositiveButton(getString(R.string.dialog_app_rate), new RateClickListener()).setNegativeButton(getString(R.string.dialog_your_feedback), new FeedbackClickListener()).setNeutralButton(getString(R.string.dialog_ask_later), new AskLaterClickListener()).setMessage(body).setTitle(title).create();
    }

    /**
     * Static, so the rate listener can call it with any Context. A missing handler for the store
     * URL is caught and reported with a long toast instead of propagating.
     */
    public static void openRatePage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.appUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    private void loadInterstitialAd() {
        // Skips the request while one is in flight or an ad is already loaded, so repeated calls
        // add no extra request.
        if (!this.interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitialAd() {
        // Falls back to onInterstitialClosed when no ad is ready, so callers continue the same way
        // as after a shown ad is closed.
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            onInterstitialClosed();
        } else {
            this.interstitialAd.show();
        }
    }

    /**
     * Reached from both the no-ad fallback and the ad listener's onAdClosed; its body is empty.
     */
    private void onInterstitialClosed() {
    }

    private void loadBannerAd() {
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    private void showRateDialog() {
        createRateDialog(getString(R.string.app_name), getString(R.string.rate_app_message)).show();
    }

    @Override
    public void finish() {
        // getInstance can return null, hence the check. The hook runs before super.finish.
        FinishHandler finishHandler = FinishHandler.getInstance();
        if (finishHandler != null) {
            finishHandler.onFinish();
        }
        super.finish();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, or when it is neither connected nor
        // connecting; a connecting network counts as available.
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back only shows the rate dialog and leaving goes through its
        // buttons.
        showRateDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The runtime permission request applies only from API 23 (M); 101 is the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
        // A window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the flag as both value and mask sets only the fullscreen bit and leaves other
        // window flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.piano_main);
        this.adView = (AdView) findViewById(R.id.ad_view);
        // Any exception while checking connectivity or loading the banner is printed and
        // swallowed, so onCreate still goes on to set up the interstitial.
        try {
            if (isNetworkAvailable()) {
                loadBannerAd();
                this.adView.setVisibility(View.VISIBLE);
            } else {
                this.adView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Closing a shown interstitial leads to the same handler as the no-ad fallback.
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Piano_Start_Activity.this.onInterstitialClosed();
            }
        });
        loadInterstitialAd();
        // Initialised last with this activity; finish later reaches it through getInstance.
        FinishHandler.init(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent browserIntent;
        if (item.getItemId() == R.id.share_app) {
            // Share text is the share message directly followed by the app URL, sent as a
            // plain-text ACTION_SEND.
            String shareText = AppLinks.shareMessage + AppLinks.appUrl;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(intent);
        } else if (item.getItemId() == R.id.moreapp) {
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.moreAppsUrl));
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() != R.id.rate_us) {
            return super.onOptionsItemSelected(item);
        } else {
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.appUrl));
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        // Handled items still return whatever the superclass returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void pianoPlayScreen(View v) {
        startActivity(new Intent(this, Piano_Play_Screen_Activity.class));
        // Starts the play screen, then shows the interstitial. If no ad has loaded, the call ends
        // in the empty onInterstitialClosed.
        showInterstitialAd();
    }

    public void recordingList(View v) {
        startActivity(new Intent(this, RecordedSound.class));
    }

    public void rateApp(View v) {
        try {
            // Builds a market URI from this class's Java package name instead of AppLinks.appUrl.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getClass().getPackage().getName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
