/*
 * Drives the terms screen and the units screen to check the ad flow. The first start configures
 * child-directed, G-rated requests and starts ads initialisation once; later starts reuse the same
 * service. An interstitial loads when initialisation finishes, and each button shows that ad
 * before opening its next screen, or opens at once when no ad is ready. The settings manager is a
 * process-wide singleton, so its fields are reset before every test; idle runs the posted
 * main-looper work that completes each step. The static helpers are shared with the other screen
 * tests.
 */
package com.elnorel.drasat4t2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import ads.AdError;
import ads.AdRequest;
import ads.FullScreenContentCallback;
import ads.LoadAdError;
import ads.RequestConfiguration;
import app.pdfpages.TermsAdLoadCallback;
import client.AdsService;
import client.MobileAdsSettingManager;
import interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * This one instance is shared by all activities and all tests, which is why resetAds must
     * clear it.
     */
    private final MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();

    @Before
    public void resetAds() {
        manager.service = null;
        manager.initialized = false;
        manager.initializing = false;
        manager.listeners.clear();
        // This restores an unset configuration, with -1 for both tags, no rating and no test
        // devices, so each test goes through the first-start path.
        manager.requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<>());
    }

    static void idle() {
        // Initialisation callbacks, ad loads and ad display finish only when the main looper is
        // run here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertRatedG(AdRequest request) {
        // The rating is expected in each request's network extras for the AdMob adapter, not only
        // in the global configuration.
        assertEquals("G", request.networkExtras.get(AdMobAdapter.class).getString("max_ad_content_rating"));
    }

    static void assertOpened(Activity from, Class<?> screen) {
        // This takes the next started intent off the queue, so each call checks one launch, in
        // order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from, intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Taps the button while the loaded ad fails to show; the spent ad must be dropped. */
    static void failNextShow(Activity screen, int button) throws ReflectiveOperationException {
        // The public field is looked up by name on the concrete screen class, so the helper works
        // for any screen that keeps its ad in a field called interstitialAd.
        Field field = screen.getClass().getField("interstitialAd");
        InterstitialAd ad = (InterstitialAd) field.get(screen);
        FullScreenContentCallback callback = ad.fullScreenContentCallback;
        // With the callback detached, the click cannot finish the show by itself. The saved
        // callback is then called by hand with a show failure, and the screen must drop the ad and
        // open its target.
        ad.fullScreenContentCallback = null;
        screen.findViewById(button).performClick();
        callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad is not ready."));
        assertNull(field.get(screen));
    }

    @Test
    public void termsStartConfiguresAndInitialisesAdsOnceThenLoadsInterstitial() {
        MainTerms first = Robolectric.buildActivity(MainTerms.class).create().start().get();
        RequestConfiguration config = manager.requestConfiguration;
        assertEquals(RequestConfiguration.MAX_AD_CONTENT_RATING_G, config.maxAdContentRating);
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, config.tagForChildProtection);
        assertEquals(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE, config.tagForUnderAge);
        AdsService service = manager.service;
        assertSame(config, service.requestConfiguration.configuration);
        // Initialisation is still pending, because nothing has run the looper yet.
        assertTrue(manager.initializing);

        MainTerms second = Robolectric.buildActivity(MainTerms.class).create().start().get();
        assertSame(service, manager.service);
        // The second start must not create a new service; it adds a second waiting listener, and
        // no ad loads before initialisation completes.
        assertEquals(2, manager.listeners.size());
        assertNull(first.interstitialAd);

        idle();
        assertTrue(manager.initialized);
        assertFalse(manager.initializing);
        // Finishing initialisation runs and clears every waiting listener, and each screen then
        // has its interstitial.
        assertTrue(manager.listeners.isEmpty());
        assertRatedG(first.interstitialAd.request);
        assertNotNull(second.interstitialAd);
    }

    @Test
    public void secondTermsStartAfterInitialisationLoadsAtOnce() {
        ActivityController<MainTerms> controller = Robolectric.buildActivity(MainTerms.class).setup();
        idle();
        AdsService service = manager.service;
        // Dropping the ad makes the load on restart visible to the test.
        controller.get().interstitialAd = null;
        controller.stop().start();
        // Once initialisation is done, a restart loads directly instead of queueing a listener.
        assertTrue(manager.listeners.isEmpty());
        assertSame(service, manager.service);
        idle();
        assertNotNull(controller.get().interstitialAd);
    }

    @Test
    public void onlyTagChangesArePushedToLiveService() {
        ActivityController<MainTerms> controller = Robolectric.buildActivity(MainTerms.class).setup();
        idle();
        // The service's copy is cleared so that any later push to it can be seen.
        manager.service.requestConfiguration = null;
        manager.requestConfiguration = new RequestConfiguration(1, 1, "PG", Arrays.asList("device"));
        controller.stop().start();
        // The restart is expected to push nothing to the service and to keep the test device list
        // set here.
        assertNull(manager.service.requestConfiguration);
        assertEquals(Arrays.asList("device"), manager.requestConfiguration.testDeviceIds);

        manager.requestConfiguration = new RequestConfiguration(0, 1, "G", new ArrayList<>());
        controller.stop().start();
        // With the first tag set to 0, the restart is expected to hand the manager's own
        // configuration object to the service.
        assertSame(manager.requestConfiguration, manager.service.requestConfiguration.configuration);
    }

    @Test
    public void termsButtonShowsAdThenOpensUnitsAndFailedLoadOrShowOpensAtOnce() throws Exception {
        ActivityController<MainTerms> controller = Robolectric.buildActivity(MainTerms.class).setup();
        MainTerms terms = controller.get();
        idle();
        terms.findViewById(R.id.button).performClick();
        // The click shows the ad first; the unit screen opens only after the posted show
        // completes.
        assertNull(shadowOf(terms).getNextStartedActivity());
        idle();
        assertOpened(terms, MainScreen1.class);
        // A shown ad is used up, so the field is cleared and the next click opens the unit at
        // once.
        assertNull(terms.interstitialAd);
        terms.findViewById(R.id.button).performClick();
        assertOpened(terms, MainScreen1.class);

        controller.stop().start();
        idle();
        assertNotNull(terms.interstitialAd);
        // A failed load reported through the screen's load callback must make the next click open
        // the unit without an ad.
        new TermsAdLoadCallback(terms).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        terms.findViewById(R.id.button).performClick();
        assertOpened(terms, MainScreen1.class);

        controller.stop().start();
        idle();
        // A show failure after the click must still open the unit.
        failNextShow(terms, R.id.button);
        assertOpened(terms, MainScreen1.class);
    }

    @Test
    public void unitButtonsShowAdThenOpenTheirUnit() throws Exception {
        ActivityController<MainScreen1> controller = Robolectric.buildActivity(MainScreen1.class).setup();
        MainScreen1 screen = controller.get();
        // Buttons and units are paired by index.
        Class<?>[] units = {MainWehda1.class, MainWehda2.class, MainWehda3.class};
        int[] buttons = {R.id.button5, R.id.button6, R.id.button7};
        for (int i = 0; i < 3; i++) {
            idle();
            screen.findViewById(buttons[i]).performClick();
            assertNull(shadowOf(screen).getNextStartedActivity());
            idle();
            assertOpened(screen, units[i]);
            screen.findViewById(buttons[i]).performClick();
            assertOpened(screen, units[i]);
            // Pausing and resuming is expected to start a fresh ad load for the next button; the
            // idle at the top of the next round completes it.
            controller.pause().resume();
        }
        idle();
        failNextShow(screen, R.id.button5);
        assertOpened(screen, MainWehda1.class);
    }
}
