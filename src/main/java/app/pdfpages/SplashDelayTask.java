/*
 * Runnable for the splash screen that starts MainTerms and finishes MainActivity, so Back from
 * MainTerms does not return to it.
 */
package app.pdfpages;

import android.content.Intent;

import com.elnorel.drasat4t2.MainActivity;
import com.elnorel.drasat4t2.MainTerms;

public final class SplashDelayTask implements Runnable {

    public final MainActivity activity;

    public SplashDelayTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainTerms.class));
        activity.finish();
    }
}
