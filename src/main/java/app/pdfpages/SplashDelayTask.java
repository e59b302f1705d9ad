package app.pdfpages;

import android.app.Activity;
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
        final Activity activity = this.activity;


        activity.startActivity(new Intent(activity, MainTerms.class));
        activity.finish();
        return;
    }
}
