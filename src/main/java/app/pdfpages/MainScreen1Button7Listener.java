/*
 * Click handler for a MainScreen1 button that leads to MainWehda3, showing a loaded interstitial
 * instead of launching when one is there.
 */
package app.pdfpages;

import android.view.View;

import com.elnorel.drasat4t2.MainScreen1;

import interstitial.InterstitialAd;

public final class MainScreen1Button7Listener implements View.OnClickListener {

    public final MainScreen1 screen;

    public MainScreen1Button7Listener(MainScreen1 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        final InterstitialAd adObj = screen.interstitialAd;

        // A null interstitialAd is the cue to navigate at once. A non-null one is shown, and the
        // recorded class name is left on the screen.
        if (adObj != null) {
            adObj.show(screen);
            screen.targetClassName = "com.elnorel.drasat4t2.MainWehda3";
        } else {
            screen.targetClassName = "com.elnorel.drasat4t2.MainWehda3";
            screen.launchTargetActivity();
        }
    }
}
