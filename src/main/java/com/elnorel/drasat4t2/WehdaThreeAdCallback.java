package com.elnorel.drasat4t2;

import z1.j_2;

/**
 * Reacts to the interstitial shown on MainWehda3.
 */
public class WehdaThreeAdCallback extends j_2 {

    public final MainWehda3 owner;
    public WehdaThreeAdCallback(MainWehda3 owner) { this.owner = owner; }
    // Drops the ad that was loaded.
    @Override
    public void c() {
        owner.ad2 = null;
    }
    // Opens the screen that was picked before the ad.
    @Override
    public void a() {
        // Opens the screen named in targetClassName, so that field must be set before the ad is
        // shown.
        owner.openTargetActivity();
    }
    @Override
    public void b(z1.a_2 adError) {
    }


}
