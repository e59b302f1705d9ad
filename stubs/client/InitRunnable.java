// Stand-in for the Mobile Ads SDK's task that tells a listener the current initialization status.
package client;

import initialization.OnInitializationCompleteListener;

public class InitRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final OnInitializationCompleteListener listener;

    public InitRunnable(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.getInitializationStatus());
    }
}
