/*
 * Click handler that assigns PfView and w2d5.pdf as the MainWehda2 activity's target.
 */
package app.pdfpages;

import android.view.View;

import com.elnorel.drasat4t2.MainWehda2;
import interstitial.InterstitialAd;

public final class Pdf2Page5Listener implements View.OnClickListener {
    public final MainWehda2 activity;

    public Pdf2Page5Listener(MainWehda2 activity) {
        this.activity = activity;
    }

    // Shows the ad first when one is loaded, otherwise opens the PDF viewer directly.
    @Override
    public void onClick(View v) {
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            // After show, this branch only records the target; nothing here calls openTarget to
            // open it.
            ad.show(activity);
            activity.targetClassName = "com.elnorel.drasat4t2.PfView";
            activity.pdfFileName = "w2d5.pdf";
        } else {
            activity.targetClassName = "com.elnorel.drasat4t2.PfView";
            activity.pdfFileName = "w2d5.pdf";
            activity.openTarget();
        }
    }
}
