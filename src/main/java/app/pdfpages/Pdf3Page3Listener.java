package app.pdfpages;

import android.view.View;

import com.elnorel.drasat4t2.MainWehda3;
import interstitial.InterstitialAd;

/**
 * Click handler that opens "w3d3.pdf" in the PfView screen of a MainWehda3 activity.
 */
public final class Pdf3Page3Listener implements View.OnClickListener {
    public final MainWehda3 activity;

    public Pdf3Page3Listener(MainWehda3 activity) {
        this.activity = activity;
    }

    // Shows the ad first when one is loaded, otherwise opens the PDF viewer directly.
    @Override
    public void onClick(View v) {
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            ad.show(activity);
            // With an ad shown, nothing opens here; the target fields are only stored for a later
            // openTargetActivity call.
            activity.targetClassName = "com.elnorel.drasat4t2.PfView";
            activity.targetExtraValue = "w3d3.pdf";
        } else {
            activity.targetClassName = "com.elnorel.drasat4t2.PfView";
            activity.targetExtraValue = "w3d3.pdf";
            activity.openTargetActivity();
        }
    }
}
