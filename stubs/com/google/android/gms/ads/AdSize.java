// Stand-in for the Mobile Ads SDK's ad size type: a width and height, plus the shared fluid size
// FLUID that callers compare by identity.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize FLUID = new AdSize(-3, 0);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
