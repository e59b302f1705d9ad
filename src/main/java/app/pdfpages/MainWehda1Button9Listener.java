/*
 * Click handler on MainWehda1 that targets PfView with w1d2.pdf, through an interstitial when one
 * is loaded.
 */
package app.pdfpages;

import android.view.View;

import com.elnorel.drasat4t2.MainWehda1;

import interstitial.InterstitialAd;

public final class MainWehda1Button9Listener implements View.OnClickListener {

    public final MainWehda1 screen;

    public MainWehda1Button9Listener(MainWehda1 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        final InterstitialAd adObj = screen.interstitialAd;

        // The ad branch records the class and file name but launches nothing. The other branch
        // records the same values and then calls launchTargetActivity.
        if (adObj != null) {
            adObj.show(screen);
            screen.targetClassName = "com.elnorel.drasat4t2.PfView";
            screen.extraValue = "w1d2.pdf";
        } else {
            screen.targetClassName = "com.elnorel.drasat4t2.PfView";
            screen.extraValue = "w1d2.pdf";
            screen.launchTargetActivity();
        }
    }
}
