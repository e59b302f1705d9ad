/*
 * Runs a screen with six buttons, each given a Pdf2Page listener built with this activity, plus
 * the shared options menu and an interstitial ad. loadInterstitialAd runs in onCreate and each
 * onResume, storing the loaded ad in interstitialAd, or null on failure. openTarget starts the
 * activity named by targetClassName and passes pdfFileName along, so both fields need values
 * before it is called.
 */
package com.elnorel.drasat4t2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.pdfpages.Pdf2Page1Listener;
import app.pdfpages.Pdf2Page2Listener;
import app.pdfpages.Pdf2Page3Listener;
import app.pdfpages.Pdf2Page4Listener;
import app.pdfpages.Pdf2Page5Listener;
import app.pdfpages.Pdf2Page6Listener;

import ads.AdRequest;
import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class MainWehda2 extends AppCompatActivity {
    public static final int defaultValue=0;

    /**
     * Passed to the target screen under "keyName" by openTarget.
     */
    public String pdfFileName;
    /**
     * Must be a fully qualified class name such as com.elnorel.drasat4t2.MainPp, because
     * openTarget resolves it with Class.forName.
     */
    public String targetClassName;
    /**
     * Set by the load callback: the new ad on success, null on failure.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        // Must come before findViewById, which searches this layout for button14 to button19.
        setContentView(R.layout.activity_main_wehda2);

        // Load the interstitial ad for the next activity
        loadInterstitialAd();

        Button button14 = findViewById(R.id.button14);
        button14.setOnClickListener(new Pdf2Page1Listener(this));

        Button button15 = findViewById(R.id.button15);
        button15.setOnClickListener(new Pdf2Page2Listener(this));

        Button button16 = findViewById(R.id.button16);
        button16.setOnClickListener(new Pdf2Page3Listener(this));

        Button button17 = findViewById(R.id.button17);
        button17.setOnClickListener(new Pdf2Page4Listener(this));

        Button button18 = findViewById(R.id.button18);
        button18.setOnClickListener(new Pdf2Page5Listener(this));

        Button button19 = findViewById(R.id.button19);
        button19.setOnClickListener(new Pdf2Page6Listener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_example, menu);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the ad is
        // requested again each time the screen returns to the front.
        loadInterstitialAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();

//noinspection SimplifiableIfStatement
        if (itemId == R.id.share_item) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // text/plain lets any app that accepts plain text appear in the chooser.
                intent.setType("text/plain");


                String subject = "مادة الدراسات الصف الرابع";
                String text = "\n" + "تطبيق رائع لمادة الدراسات الصف الرابع" + " " + " \n\nhttps://play.google.com/store/apps/details?id=com.example.drasat4t2";

                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // Exceptions from starting the chooser are caught and dropped, so a failed share
                // leaves the screen as it was.
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        } else if (itemId == R.id.rate_item) {
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                try {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (itemId == R.id.fb_item) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String appUrl = "fb://page/" + "100000000000000";
            String webUrl = "https://www.facebook.com/pages/" + "100000000000000";
            intent.setData(Uri.parse(appUrl));
            List<ResolveInfo> handlers = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (handlers.size() == 0) {
                intent.setData(Uri.parse(webUrl));
            }
            startActivity(intent);
        } else if (itemId == R.id.pp_item) {
            Intent intent = new Intent(MainWehda2.this, MainPp.class);
            startActivity(intent);
        }

        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a request whose AdMob adapter extras cap the content rating at G, and loads the
     * Inter_ID unit. The result arrives later in the callback.
     */
    public final void loadInterstitialAd() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        // Load the interstitial ad for the next activity
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = new AdRequest(builder);

        InterstitialAd.load(this, getString(R.string.Inter_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // Ad events go to WehdaTwoAdCallback, which receives this activity.
                        ad.setFullScreenContentCallback(new WehdaTwoAdCallback(MainWehda2.this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad rather than keeping one from an earlier load.
                        interstitialAd = null;
                    }
                });
    }

    public final void openTarget() {
        try {

            // Throws ClassNotFoundException for an unknown name, which is caught below, so nothing
            // starts.
            Class<?> targetClass = Class.forName(targetClassName);
            Intent intent = new Intent(MainWehda2.this, targetClass);
            // Put the extra value into the intent
            intent.putExtra("keyName", pdfFileName);
            // Starts the target on top of this screen, which stays beneath it.
            startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
