// Stand-in for the Mobile Ads SDK's callback of the ads service: on completion the manager is
// initialized and each queued listener is told once.
package client;

import java.util.ArrayList;
import java.util.List;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public class ServiceCallback {
    public final MobileAdsSettingManager manager;

    public ServiceCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete(InitializationStatus status) {
        List<OnInitializationCompleteListener> queued;
        synchronized (manager.lock) {
            manager.status = status;
            manager.initializing = false;
            manager.initialized = true;
            queued = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : queued) {
            listener.onInitializationComplete(status);
        }
    }
}
