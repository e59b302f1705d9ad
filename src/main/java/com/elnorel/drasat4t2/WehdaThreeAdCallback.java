package com.elnorel.drasat4t2;

import ads.AdError;
import ads.FullScreenContentCallback;

/**
 * Reacts to the interstitial shown on MainWehda3.
 */
public class WehdaThreeAdCallback extends FullScreenContentCallback {

    public final MainWehda3 owner;
    public WehdaThreeAdCallback(MainWehda3 owner) { this.owner = owner; }
    // Drops the ad that was loaded.
    @Override
    public void onAdShowedFullScreenContent() {
        owner.interstitialAd = null;
    }
    // Opens the screen that was picked before the ad.
    @Override
    public void onAdDismissedFullScreenContent() {
        // Opens the screen named in targetClassName, so that field must be set before the ad is
        // shown.
        owner.openTargetActivity();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad never showed: drop it and open the chosen screen, as a shown ad does.
        onAdShowedFullScreenContent();
        onAdDismissedFullScreenContent();
    }


}
