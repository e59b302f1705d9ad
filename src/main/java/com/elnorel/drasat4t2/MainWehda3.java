/*
 * Shows one unit's screen, where each of seven buttons hands this activity to its own page
 * listener, and holds one interstitial ad in a public field. The ad is set by loadInterstitialAd's
 * callback, gets a WehdaThreeAdCallback, and that callback later calls openTargetActivity.
 * openTargetActivity starts the class named in targetClassName and passes targetExtraValue under
 * the key keyName, so both fields must be set before the ad closes. The options menu offers share,
 * rate, social-page and policy entries through a chain of id checks.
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

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.pdfpages.Pdf3Page1Listener;
import app.pdfpages.Pdf3Page2Listener;
import app.pdfpages.Pdf3Page3Listener;
import app.pdfpages.Wehda3Page4Listener;
import app.pdfpages.Wehda3Page5Listener;
import app.pdfpages.Wehda3Page6Listener;
import app.pdfpages.Wehda3Page7Listener;

import ads.AdRequest;
import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

/**
 * Screen of seven buttons, each opening one PDF page through its own listener; an interstitial ad
 * is kept in interstitialAd and reloaded whenever the screen resumes.
 */
public class MainWehda3 extends AppCompatActivity {


    /**
     * A null value means no ad is ready: the load callbacks set or clear it, and
     * WehdaThreeAdCallback clears it once the ad shows. It is public so that callback can write
     * it.
     */
    public InterstitialAd interstitialAd;

    public static final int act=0;
    /**
     * Compares the tapped item's id with four menu ids, and each matching branch starts an
     * activity. The result always comes from the superclass, so this handler never reports the
     * event as consumed itself.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id=item.getItemId();
        if(id==R.id.share_item) {
            try {
                Intent shareIntent=new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareSub="مادة الدراسات الصف الرابع";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT,  "\nتطبيق رائع لمادة الدراسات الصف الرابع  \n\nhttps://play.google.com/store/apps/details?id=com.example.studiesapp"
                );
                // The chooser asks the user for a target each time. Any exception from building or
                // starting the share is caught, and then nothing happens.
                startActivity(Intent.createChooser(shareIntent,"choose one"));
            }catch (Exception e){}
        }
        else if(id==R.id.rate_item){


            try {
                // The market scheme opens a store app directly. If no app handles it, the catch
                // retries with a web address for the same package, and a toast shows only when
                // that also fails.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                //if GooglePlay is not installed , open url to Google Play in Browser
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e1) {
                    Toast.makeText(this, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
                }
            }

        }
        else if(id == R.id.fb_item) {
            Intent facebookIntent=new Intent(android.content.Intent.ACTION_VIEW);
            facebookIntent.setData(Uri.parse("fb://page/" +
                    "100000000000000"));
            // When no installed app handles the fb scheme, queryIntentActivities returns an empty
            // list. The data is then replaced with the web page so a browser can open it.
            PackageManager packageManager = getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(facebookIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            if(list.size() == 0) {
                facebookIntent.setData(Uri.parse("https://www.facebook.com/pages/" +
                        "100000000000000"));
            }
            startActivity(facebookIntent);
        }
        else if (id==R.id.pp_item)
        {
            startActivity(new Intent(this,MainPp.class));
        }

        return super.onOptionsItemSelected(item);

    }
    /**
     * Builds a request limited to G-rated content and loads an interstitial; the result only lands
     * later in the callback, so interstitialAd can stay null for a while after this returns.
     */
    public final void loadInterstitialAd(){
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = new AdRequest(builder);

        // The ad unit id comes from a string resource, and both callbacks run after this method
        // has returned.
        InterstitialAd.load(MainWehda3.this, getString(R.string.Inter_ID), adRequest,new InterstitialAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;

            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The callback clears interstitialAd and, once the ad is dismissed, opens the screen
                // chosen through targetClassName.
                interstitialAd.setFullScreenContentCallback(new WehdaThreeAdCallback(MainWehda3.this));


            }
        });


    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wehda3);
        // Called here and again in onResume, so on first start two loads run and the later one to
        // finish replaces interstitialAd.
        loadInterstitialAd();

        Button b20 = findViewById(R.id.button20);
        b20.setOnClickListener(new Pdf3Page1Listener( this));

        Button b21 = findViewById(R.id.button21);
        b21.setOnClickListener(new Pdf3Page2Listener( this));

        Button b22 = findViewById(R.id.button22);
        b22.setOnClickListener(new Pdf3Page3Listener( this));

        Button b23 = findViewById(R.id.button23);
        b23.setOnClickListener(new Wehda3Page4Listener(this));

        Button b24 = findViewById(R.id.button24);
        b24.setOnClickListener(new Wehda3Page5Listener( this));

        Button b25 = findViewById(R.id.button25);
        b25.setOnClickListener(new Wehda3Page6Listener( this));

        Button b26 = findViewById(R.id.button26);
        b26.setOnClickListener(new Wehda3Page7Listener( this));



    }
    /**
     * Returning true makes the inflated menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_example, menu);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first start and again on every return to this screen, so a new ad
        // is requested after the previous one was cleared by being shown.
        loadInterstitialAd();
    }


    /**
     * Looks up targetClassName by reflection and starts that class with targetExtraValue under
     * keyName. If no class has that name, the exception is ignored and the screen stays where it
     * is.
     */
    public final void openTargetActivity() {
        try {
            Class<?> activity = Class.forName(targetClassName);
            Intent newActivity = new Intent(MainWehda3.this, activity);
            newActivity.putExtra("keyName", targetExtraValue);
            startActivity(newActivity);
        }
        catch(ClassNotFoundException ignored) { }    }



    /**
     * Read only when openTargetActivity runs, so this must hold a fully qualified class name by
     * the time the ad is dismissed or fails to show.
     */
    public String targetClassName;
    public String targetExtraValue;


}
