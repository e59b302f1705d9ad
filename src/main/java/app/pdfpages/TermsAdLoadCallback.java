/*
 * Receives the interstitial load result for the terms screen. A success stores the ad on MainTerms
 * with a TermsAdCallback attached, and a failure sets the field to null.
 */
package app.pdfpages;

import ads.LoadAdError;
import com.elnorel.drasat4t2.MainTerms;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public class TermsAdLoadCallback extends InterstitialAdLoadCallback {
    public TermsAdLoadCallback(MainTerms terms) {
        super();
        this.terms = terms;
    }

    public final MainTerms terms;

    @Override
    public void onAdFailedToLoad(LoadAdError adErrorArg) {
        terms.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        terms.interstitialAd = ad;
        // The TermsAdCallback reaches the screen through this loader's terms field.
        ad.setFullScreenContentCallback(new TermsAdCallback(this));
    }
}
