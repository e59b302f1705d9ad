/*
 * Click handler on the terms screen that moves on to MainScreen1. It goes through a loaded
 * interstitial or, with none, starts the class right away.
 */
package app.pdfpages;

import android.content.Intent;
import android.view.View;

import com.elnorel.drasat4t2.MainTerms;

import interstitial.InterstitialAd;

public final class MainTermsButton1Listener implements View.OnClickListener {

    public final MainTerms terms;

    public MainTermsButton1Listener(MainTerms terms) {
        this.terms = terms;
    }

    @Override
    public final void onClick(View view) {
        final InterstitialAd adObj = terms.interstitialAd;

        // When the ad was loaded through TermsAdLoadCallback, its TermsAdCallback starts
        // targetClassName once the ad is dismissed or fails to show.
        if (adObj != null) {
            adObj.show(terms);
            terms.targetClassName = "com.elnorel.drasat4t2.MainScreen1";
        } else {
            terms.targetClassName = "com.elnorel.drasat4t2.MainScreen1";
            try {
                final String className = terms.targetClassName;
                // A name that cannot be resolved throws ClassNotFoundException, which is
                // swallowed, so the click then starts nothing.
                Class<?> classObj = Class.forName(className);
                Intent intent = new Intent(terms, classObj);
                terms.startActivity(intent);
            } catch (ClassNotFoundException ignored) {}
        }
    }
}
