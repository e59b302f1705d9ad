/*
 * Displays one PDF read from the app's assets, whose path arrives as the keyName extra, with a
 * banner ad under it. onCreate builds a Configurator for that asset and applies the viewer
 * settings directly on the PDFView. It then posts a LoadTask, so the document loads only after the
 * view has been laid out. The banner request uses the same G content-rating extra as the
 * interstitial elsewhere, and the options menu repeats the share, rate, social-page and policy
 * handling of the unit screens.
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
import android.widget.Toast;

import ads.AdRequest;

import com.github.barteksc.pdfviewer.LoadTask;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.AssetSource;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class PfView extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pf_view);

        // Obtain the reference of the PDFView from the corresponding XML.
        PDFView pdfView = findViewById(R.id.pdfView);

        // The screen must be started with a keyName extra, and its value is treated as an asset
        // path because AssetSource reads from the app's assets.
        String path = getIntent().getExtras().getString("keyName");
        // Configurator is an inner class, so it is created through this pdfView instance and stays
        // tied to it.
        PDFView.Configurator configurator = pdfView.new Configurator(new AssetSource(path), null);
        // This value is passed to setSpacing further down, so changing it here changes that setting
        // too.
        configurator.spacing = 10;

        // recycle clears the view's previous state before the settings below are applied. The null
        // listeners that follow mean no draw, render, page, scroll, error or tap callbacks reach
        // this activity.
        pdfView.recycle();
        pdfView.setOnDrawListener(null);
        pdfView.setOnDrawAllListener(null);
        pdfView.setOnRenderListener(null);
        pdfView.setOnPageChangeListener(null);
        pdfView.setOnPageScrollListener(null);
        pdfView.setOnErrorListener(null);
        pdfView.setOnPageErrorListener(null);
        // Double tap needs both the flag and the handler registered as the detector's double-tap
        // listener. Without the second line the handler would not receive those taps.
        pdfView.gestureHandler.doubleTapEnabled = true;
        pdfView.gestureHandler.gestureDetector.setOnDoubleTapListener(pdfView.gestureHandler);
        pdfView.setCurrentPage(0);
        // Pages are laid out top to bottom and scroll vertically.
        pdfView.setSwipeVertical(true);
        pdfView.annotationRendering = false;
        pdfView.setOnTapListener(null);
        pdfView.antialiasing = true;
        pdfView.setSpacing(configurator.spacing);
        pdfView.setDefaultPage(-1);

        // Post the page load to allow the component to approach the final size,
        // After the component gets the final size proper scaling and translation can be applied.
        pdfView.post(new LoadTask(configurator));

        // The G maximum content rating is passed as an AdMob network extra on the banner request.
        // The request is built the same way as the interstitial request in MainWehda3.
        AdView mAdView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = new AdRequest(builder);
        mAdView.loadAd(adRequest);
    }


    /**
     * Uses the same four branches as the unit screen's menu. Each matching id starts an activity,
     * and the superclass result is returned for every item.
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
                startActivity(Intent.createChooser(shareIntent,"choose one"));
            }catch (Exception e){}
        }
        else if(id==R.id.rate_item){


            try {
                // If no store app handles the market scheme, the nested try falls back to a web
                // address for the same package.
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
            // An empty result from queryIntentActivities means no app handles the fb scheme, so
            // the intent is pointed at the web page instead.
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
     * Inflates the same menu resource as the unit screens and returns true so the menu is shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_example, menu);
        return true;
    }

}
