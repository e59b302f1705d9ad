/*
 * Once the ads SDK reports that initialisation is complete, this starts loading the interstitial
 * for the terms screen. The outcome arrives later in TermsAdLoadCallback, which stores or clears
 * terms.interstitialAd.
 */
package app.pdfpages;

import android.os.Bundle;

import ads.AdRequest;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.elnorel.drasat4t2.MainTerms;
import com.elnorel.drasat4t2.R;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;
import interstitial.InterstitialAd;

public final class MainTermsInitListener implements OnInitializationCompleteListener {

    public MainTermsInitListener(MainTerms terms) {
        this.terms = terms;
    }

    public final MainTerms terms;

    // Once the ads SDK is ready, request an interstitial rated for general audiences
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        final Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", "G");
        final AdRequest.Builder builder = new AdRequest.Builder();
        // The content-rating cap travels as AdMob network extras attached through the request
        // builder.
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        final AdRequest request = new AdRequest(builder);
        // The ad unit ID comes from the Inter_ID string resource. Loading is asynchronous, so this
        // call does not change terms.interstitialAd until the callback fires.
        InterstitialAd.load(terms, terms.getString(R.string.Inter_ID), request, new TermsAdLoadCallback(terms));
    }
}
