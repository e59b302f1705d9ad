/*
 * Runs one screen with three buttons and an options menu, and keeps an interstitial ad ready for
 * it. loadInterstitialAd runs in onCreate and again in every onResume. Its asynchronous callback
 * stores the result in interstitialAd, or clears it on failure. Each button listener is built with
 * this activity, and launchTargetActivity opens whichever activity class name is in
 * targetClassName. The menu shares a text message, opens the app's store page, opens a Facebook
 * page, or opens MainPp.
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

import app.pdfpages.MainScreen1Button5Listener;
import app.pdfpages.MainScreen1Button6Listener;
import app.pdfpages.MainScreen1Button7Listener;

import ads.AdRequest;
import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class MainScreen1 extends AppCompatActivity {

    public static final int defaultValue=0;
    /**
     * Fully qualified class name read by launchTargetActivity. It has to be set before that call,
     * and a name with no matching class leaves the screen unchanged.
     */
    public String targetClassName;

    /**
     * Latest loaded ad, or null after a failed load; each new load replaces it when its callback
     * fires.
     */
    public InterstitialAd interstitialAd;



    public final void loadInterstitialAd() {
        Bundle extras = new Bundle();
        // Sent to the AdMob adapter as network extras, so the request asks for ads rated G at
        // most.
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
                        ad.setFullScreenContentCallback(new ScreenOneAdCallback(MainScreen1.this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clears any ad from an earlier load, so a failed reload never leaves an
                        // older ad in place.
                        interstitialAd = null;
                    }
                });
    }

    public final void launchTargetActivity() {
        try {

            // Needs the full name, such as com.elnorel.drasat4t2.MainPp. A short name like MainPp
            // throws ClassNotFoundException, which is caught below.
            Class<?> targetClass = Class.forName(targetClassName);
            Intent intent = new Intent(MainScreen1.this, targetClass);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {

        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_main_screen1);

        // Load the interstitial ad for the next activity
        loadInterstitialAd();

        // Setup button listeners
        Button button5 = findViewById(R.id.button5);
        button5.setOnClickListener(new MainScreen1Button5Listener(this));

        Button button6 = findViewById(R.id.button6);
        button6.setOnClickListener(new MainScreen1Button6Listener(this));

        Button button7 = findViewById(R.id.button7);
        button7.setOnClickListener(new MainScreen1Button7Listener(this));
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
        // On first start, onCreate and onResume both request an ad, and whichever callback arrives
        // last decides interstitialAd.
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
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        } else if (itemId == R.id.rate_item) {
            Intent intent = null;
            try{
                // The market: URI needs an installed store app. If none handles it, the catch
                // retries with the web address, and if that also fails a toast is shown.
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
            Intent intent = new Intent(MainScreen1.this, MainPp.class);
            startActivity(intent);
        }

        // Every branch, handled or not, ends by returning the superclass result.
        return super.onOptionsItemSelected(item);
    }

}
