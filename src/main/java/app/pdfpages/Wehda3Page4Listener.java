/*
 * Click handler on MainWehda3 that targets PfView with w3d4.pdf, showing a loaded interstitial
 * first when one exists.
 */
package app.pdfpages;

import android.view.View;

import com.elnorel.drasat4t2.MainWehda3;

import interstitial.InterstitialAd;

public final class Wehda3Page4Listener implements View.OnClickListener {

    public final MainWehda3 screen;

    public Wehda3Page4Listener(MainWehda3 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        final InterstitialAd adObj = screen.interstitialAd;

        // Both branches store the same class name and targetExtraValue. Only without an ad does
        // the handler call openTargetActivity itself.
        if (adObj != null) {
            adObj.show(screen);
            screen.targetClassName = "com.elnorel.drasat4t2.PfView";
            screen.targetExtraValue = "w3d4.pdf";
        } else {
            screen.targetClassName = "com.elnorel.drasat4t2.PfView";
            screen.targetExtraValue = "w3d4.pdf";
            screen.openTargetActivity();
        }
    }
}
