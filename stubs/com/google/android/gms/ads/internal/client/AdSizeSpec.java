// Stand-in for the Mobile Ads SDK's plain ad size record: width, height and the fluid flag.
package com.google.android.gms.ads.internal.client;

public class AdSizeSpec {
    public final int width;
    public final int height;
    public final boolean isFluid;

    public AdSizeSpec(int width, int height, boolean isFluid) {
        this.width = width;
        this.height = height;
        this.isFluid = isFluid;
    }
}
