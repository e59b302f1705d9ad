/*
 * Runs a screen with six buttons and the shared options menu, keeping an interstitial ad loaded.
 * loadInterstitialAd runs in onCreate and each onResume, and its callback stores the ad in
 * interstitialAd or sets it to null. Each button listener receives this activity.
 * launchTargetActivity opens the class named in targetClassName, passing extraValue under the
 * "keyName" extra. The menu shares a message, opens the store page, opens a Facebook page, or
 * opens MainPp.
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

import app.pdfpages.MainWehda1Button8Listener;
import app.pdfpages.MainWehda1Button9Listener;
import app.pdfpages.MainWehda1Button10Listener;
import app.pdfpages.MainWehda1Button11Listener;
import app.pdfpages.MainWehda1Button12Listener;
import app.pdfpages.MainWehda1Button13Listener;

import ads.AdRequest;
import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class MainWehda1 extends AppCompatActivity {
    public static final int defaultValue=0;

    /**
     * Sent as the "keyName" extra by launchTargetActivity. A null value is still put, so the
     * target sees null for that key.
     */
    public String extraValue;
    /**
     * Fully qualified name of the activity launchTargetActivity opens; set it before that call.
     */
    public String targetClassName;
    /**
     * Newest loaded ad, or null once a load fails; replaced whenever a later load completes.
     */
    public InterstitialAd interstitialAd;

    /**
     * Requests an ad for the Inter_ID unit with G as the maximum content rating, passed as AdMob
     * adapter extras. The load finishes asynchronously in the callback below.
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
                        // Ad events go to WehdaOneAdCallback, which receives this activity.
                        ad.setFullScreenContentCallback(new WehdaOneAdCallback(MainWehda1.this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Dropping the old reference means a failed reload leaves no ad rather
                        // than an earlier one.
                        interstitialAd = null;
                    }
                });
    }

    public final void launchTargetActivity() {
        try {

            // An unmatched name throws ClassNotFoundException, which is caught below, so no
            // activity starts and the extra is never sent.
            Class<?> targetClass = Class.forName(targetClassName);
            Intent intent = new Intent(MainWehda1.this, targetClass);
            // Put the extra value into the intent
            intent.putExtra("keyName", extraValue);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {

        super.onCreate(saveInstanceState);
        // The layout must be inflated first, because the findViewById calls below look up buttons
        // in it.
        setContentView(R.layout.activity_main_wehda1);

        // Load the interstitial ad for the next activity
        loadInterstitialAd();

        Button button8 = findViewById(R.id.button8);
        button8.setOnClickListener(new MainWehda1Button8Listener(this));

        Button button9 = findViewById(R.id.button9);
        button9.setOnClickListener(new MainWehda1Button9Listener(this));

        Button button10 = findViewById(R.id.button10);
        button10.setOnClickListener(new MainWehda1Button10Listener(this));

        Button button11 = findViewById(R.id.button11);
        button11.setOnClickListener(new MainWehda1Button11Listener(this));

        Button button12 = findViewById(R.id.button12);
        button12.setOnClickListener(new MainWehda1Button12Listener(this));

        Button button13 = findViewById(R.id.button13);
        button13.setOnClickListener(new MainWehda1Button13Listener(this));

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
        // Reloading here runs on every return to the screen, and also right after onCreate on
        // first start, so two loads may be in flight at once.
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

                intent.setType("text/plain");


                String subject = "مادة الدراسات الصف الرابع";
                String text = "\n" + "تطبيق رائع لمادة الدراسات الصف الرابع" + " " + " \n\nhttps://play.google.com/store/apps/details?id=com.example.drasat4t2";

                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // The chooser lets the user pick a target app; any exception while starting it is
                // ignored.
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        } else if (itemId == R.id.rate_item) {
            Intent intent = null;
            try{
                // Tries the store app's market: link first. ActivityNotFoundException leads to the
                // http link, and a second failure leads to a toast.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + getPackageName()));
                startActivity(intent);
            }
            catch (android.content.ActivityNotFoundException anfe){
                try{
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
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
// Navigate to another activity
            Intent intent = new Intent(MainWehda1.this, MainPp.class);
            startActivity(intent);
        }

        // Handled or not, the item is then passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
