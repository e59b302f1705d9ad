package com.elnorel.drasat4t2;

import ads.AdError;
import ads.FullScreenContentCallback;

/**
 * Reacts to the interstitial shown on MainScreen1.
 */
public class ScreenOneAdCallback extends FullScreenContentCallback {

    public final MainScreen1 owner;
    public ScreenOneAdCallback(MainScreen1 owner) { this.owner = owner; }
    // Drops the ad that was loaded.
    @Override
    public void onAdShowedFullScreenContent() {
        owner.interstitialAd = null;
    }
    // Opens the screen that was picked before the ad.
    @Override
    public void onAdDismissedFullScreenContent() {
        // Navigation waits until this call, so the chosen screen only opens after the ad.
        owner.launchTargetActivity();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad never showed: drop it and open the chosen screen, as a shown ad does.
        onAdShowedFullScreenContent();
        onAdDismissedFullScreenContent();
    }
}
