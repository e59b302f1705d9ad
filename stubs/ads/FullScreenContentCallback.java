// Stand-in for the Mobile Ads SDK's full screen ad events; each does nothing unless overridden.
package ads;

public class FullScreenContentCallback {
    // The ad was dismissed.
    public void a() {
    }

    // The ad was shown.
    public void c() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
