package com.elnorel.drasat4t2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy, opened from every screen's pp_item menu entry.
 */
public class MainPp extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set after super.onCreate; this screen does nothing else.
        setContentView(R.layout.activity_main_pp);
    }
}
