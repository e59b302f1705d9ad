// Stand-in for the Mobile Ads SDK's ad view size holder: width, height and the fluid flag, all
// taken from the first size it is given.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class AdSizeParcel {
    public int width;
    public int height;
    public boolean isFluid;

    public AdSizeParcel(Context context, AdSize[] sizes) {
        AdSize first = sizes[0];
        // The fluid size is the shared instance, so it is told apart by identity.
        isFluid = first == AdSize.FLUID;
        width = first.width;
        height = first.height;
    }
}
