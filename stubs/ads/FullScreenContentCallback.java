// Stand-in for the Mobile Ads SDK's full screen ad events; each does nothing unless overridden.
package ads;

public class FullScreenContentCallback {
    // The ad was dismissed.
    public void onAdDismissedFullScreenContent() {
    }

    // The ad was shown.
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
