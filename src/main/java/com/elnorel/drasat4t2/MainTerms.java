/*
 * Runs a screen with four buttons and the same options menu as the other screens, and sets up the
 * mobile ads settings each time it starts. onStart first rebuilds the shared RequestConfiguration
 * of MobileAdsSettingManager with the G rating, under-age flag and child-directed flag forced on.
 * It swaps that configuration in under the manager's lock and pushes it to the service when a tag
 * changed. It then hands a MainTermsInitListener to the manager: the listener is queued while
 * initialization runs, called at once if initialization has finished, or queued while this method
 * starts initialization itself. The menu delegates to shareApp, openRatePage and openFacebookPage.
 */
package com.elnorel.drasat4t2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import client.ConfigHelper;
import client.MainThread;
import client.AdsService;
import client.ServiceCallback;
import client.MobileAdsSettingManager;
import client.AdFlags;
import client.InitRunnable;
import client.AdsLoader;
import client.AdsGlobals;
import client.ConfigParcel;
import client.SettingsCallback;

import androidx.appcompat.app.AppCompatActivity;

import logging.Logger;

import java.util.List;

import app.pdfpages.MainTermsButton1Listener;
import app.pdfpages.MainTermsButton2Listener;
import app.pdfpages.MainTermsButton3Listener;
import app.pdfpages.MainTermsButton4Listener;
import app.pdfpages.MainTermsInitListener;

import ads.RequestConfiguration;

import interstitial.InterstitialAd;

public class MainTerms extends AppCompatActivity {

    public static final int defaultValue = 0;
    public String targetClassName;
    public InterstitialAd interstitialAd;
    /**
     * Runs every time the activity becomes visible, so the configuration is rewritten on each
     * return to this screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        MobileAdsSettingManager instance = MobileAdsSettingManager.getInstance();
        RequestConfiguration currentConfig = instance.requestConfiguration;

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTagForChildDirectedTreatment(currentConfig.tagForChildProtection);
        builder.setTagForUnderAgeOfConsent(currentConfig.tagForUnderAge);
        builder.setMaxAdContentRating(currentConfig.maxAdContentRating);
        List<String> testDeviceIds = currentConfig.testDeviceIds;
        // Clearing first makes the builder's list equal the current IDs; a null list leaves it
        // empty.
        builder.testDeviceIds.clear();
        if (testDeviceIds != null) {
            builder.testDeviceIds.addAll(testDeviceIds);
        }
        // Restrict ads to G rating and child-directed treatment
        builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        // Together with the rating setter above, these override the values copied from
        // currentConfig, so of the copied settings only the test device IDs reach newConfig.
        builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        // Built straight from the builder's fields, so it carries the forced tags, the G rating
        // and the copied test device IDs.
        RequestConfiguration newConfig = new RequestConfiguration(builder.tagForChildProtection, builder.tagForUnderAge, builder.maxAdContentRating, builder.testDeviceIds);
        MobileAdsSettingManager instance2 = MobileAdsSettingManager.getInstance();
        // Holding the manager's lock keeps the swap and the service push together for any other
        // code that takes the same lock.
        synchronized (instance2.lock) {
            RequestConfiguration previousConfig = instance2.requestConfiguration;
            instance2.requestConfiguration = newConfig;
            AdsService service = instance2.service;
            // Only the two tags are compared, so a change to the rating or test devices alone is
            // stored but not sent. With no service yet, the new value is only stored, and the init
            // path below may send it later.
            if (service != null && (previousConfig.tagForChildProtection != newConfig.tagForChildProtection || previousConfig.tagForUnderAge != newConfig.tagForUnderAge)) {
                try {
                    service.setRequestConfiguration(new ConfigParcel(newConfig));
                } catch (RemoteException e) {
                    // The new configuration stays stored even when this push fails.
                    Logger.error("Unable to set request configuration parcel.", e);
                }
            }
        }

        MainTermsInitListener initListener = new MainTermsInitListener(this);
        MobileAdsSettingManager instance3 = MobileAdsSettingManager.getInstance();
        synchronized (instance3.lock) {
            // There are three states. Already initializing queues the listener, already
            // initialized calls it now with the current status, and otherwise this call starts
            // initialization.
            if (instance3.initializing) {
                MobileAdsSettingManager.getInstance().listeners.add(initListener);
            } else if (instance3.initialized) {
                initListener.onInitializationComplete(instance3.getInitializationStatus());
            } else {
                // Set before any remote call, so a later onStart during this setup only queues its
                // listener.
                instance3.initializing = true;
                MobileAdsSettingManager.getInstance().listeners.add(initListener);
                try {
                    if (AdsLoader.instance == null) {
                        // Created once and reused by later calls.
                        AdsLoader.instance = new AdsLoader();
                    }
                    AdsLoader.instance.init(this, null);
                    instance3.initializeSdk(this);
                    // These calls use instance3.service, so they rely on initializeSdk having set
                    // it.
                    instance3.service.setCallback(new ServiceCallback(instance3));
                    instance3.service.setSettingsCallback(new SettingsCallback());
                    instance3.service.startInitialization();
                    instance3.service.initialize(null, new dynamic.ObjectWrapper<>(null));
                    RequestConfiguration storedConfig = instance3.requestConfiguration;
                    // A tag of -1 is treated as unset; the stored configuration is sent only when
                    // at least one tag is set.
                    if (storedConfig.tagForChildProtection != -1 || storedConfig.tagForUnderAge != -1) {
                        try {
                            instance3.service.setRequestConfiguration(new ConfigParcel(storedConfig));
                        } catch (RemoteException e) {
                            Logger.error("Unable to set request configuration parcel.", e);
                        }
                    }
                    AdFlags.load(this);
                    // When the stored init flag is false and the version suffix does not end in
                    // "0", a ConfigHelper is attached and an InitRunnable for this listener is
                    // posted to the main thread.
                    if (!AdsGlobals.config.store.get(AdFlags.initKey) && !instance3.getVersionSuffix().endsWith("0")) {
                        Logger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        instance3.configHelper = new ConfigHelper(instance3);
                        MainThread.handler.post(new InitRunnable(instance3, initListener));
                    }
                } catch (RemoteException e) {
                    // Any RemoteException from the setup above ends it here with a warning.
                    Logger.warning("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_terms);

        Button button = findViewById(R.id.button);
        button.setOnClickListener(new MainTermsButton1Listener(this));

        Button button3 = findViewById(R.id.button3);
        button3.setOnClickListener(new MainTermsButton3Listener(this));

        Button button4 = findViewById(R.id.button4);
        button4.setOnClickListener(new MainTermsButton4Listener(this));

        Button button2 = findViewById(R.id.button2);

        button2.setOnClickListener(new MainTermsButton2Listener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_example, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();

//noinspection SimplifiableIfStatement
        if (itemId == R.id.share_item) {
            shareApp();
        } else if (itemId == R.id.rate_item) {
            // True picks the store-app and store-web addresses in openRatePage; false would pick
            // the other pair.
            final boolean PLAY_STORE_VERSION = true;
            openRatePage(PLAY_STORE_VERSION);
        } else if (itemId == R.id.fb_item) {
            openFacebookPage();
        } else if (itemId == R.id.pp_item) {
// Navigate to another activity
            Intent intent = new Intent(MainTerms.this, MainPp.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    public final void openFacebookPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String appUrl = "fb://page/" + "100000000000000";
        String webUrl = "https://www.facebook.com/pages/" + "100000000000000";
        intent.setData(Uri.parse(appUrl));
        List<ResolveInfo> handlers = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (handlers.size() == 0) {
            intent.setData(Uri.parse(webUrl));
        }
        startActivity(intent);
    }

    public void openRatePage(boolean isPlayStoreVersion) {
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse((isPlayStoreVersion ? "market://details?id=" : "amazon://apps/android?p=") + getPackageName()));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse((isPlayStoreVersion ?
                                "http://play.google.com/store/apps/details?id=" :
                                "http://www.amazon.com/gp/mas/dl/android?p=") + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends a plain-text subject and body through a chooser. The body starts with a newline, and
     * any exception is ignored.
     */
    public void shareApp() {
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
    }
}
