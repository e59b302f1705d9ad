/*
 * Shows the activity_main layout, then posts a SplashDelayTask, built with this activity, to a
 * handler on the main looper so it runs on the UI thread after a delay.
 */
package com.elnorel.drasat4t2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.pdfpages.SplashDelayTask;

public class MainActivity extends AppCompatActivity {
    public static final int defaultValue=0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Handler handler = new Handler(Looper.getMainLooper());
        SplashDelayTask splashTask = new SplashDelayTask(this);
        // The delay is in milliseconds, so 3000 waits three seconds.
        handler.postDelayed(splashTask, 3000);
    }
}
