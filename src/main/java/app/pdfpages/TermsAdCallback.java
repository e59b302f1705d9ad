/*
 * Full-screen callbacks for the terms screen's interstitial. Once the ad shows,
 * terms.interstitialAd is cleared, and on dismissal the activity named by terms.targetClassName is
 * started.
 */
package app.pdfpages;

import android.content.Intent;

import ads.AdError;
import ads.FullScreenContentCallback;
import com.elnorel.drasat4t2.MainTerms;

public class TermsAdCallback extends FullScreenContentCallback {
    public TermsAdCallback(final TermsAdLoadCallback parentArg) {
        super();
        parent = parentArg;
    }

    public final TermsAdLoadCallback parent;

    @Override
    public void onAdDismissedFullScreenContent() {
        final MainTerms terms = parent.terms;
        try {
            final String className = terms.targetClassName;
            // An unresolvable name throws ClassNotFoundException, which is ignored, so nothing is
            // started.
            Class<?> classObj = Class.forName(className);
            Intent intent = new Intent(terms, classObj);
            terms.startActivity(intent);
        } catch (ClassNotFoundException ignored) {
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // With the field null, the next click takes the no-ad branch, so a shown interstitial is
        // not shown again.
        parent.terms.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adErrorArg) {
        // The ad never showed: drop it and open the chosen screen, as a shown ad does.
        onAdShowedFullScreenContent();
        onAdDismissedFullScreenContent();
    }
}
