// Stand-in for the Mobile Ads SDK's interstitial ad. No ad is fetched: load answers with an ad
// on the main thread, and show reports the ad as shown and then dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.FullScreenContentCallback;
import client.MainThread;

public class InterstitialAd {
    public final String adUnitId;
    public final AdRequest request;
    public FullScreenContentCallback fullScreenContentCallback;

    InterstitialAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    /**
     * Never reports onAdFailedToLoad, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = new InterstitialAd(adUnitId, request);
        MainThread.handler.post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            MainThread.handler.post(callback::onAdShowedFullScreenContent);
            MainThread.handler.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
