// Stand-in for the Mobile Ads SDK's process-wide settings manager: the request configuration,
// the ads service and the initialization state, guarded by lock.
package client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ads.RequestConfiguration;
import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    public final Object lock = new Object();
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<>());
    public AdsService service;
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public ConfigHelper configHelper;
    public InitializationStatus status;

    public InitializationStatus getInitializationStatus() {
        return status;
    }

    public void initializeSdk(Context context) {
        if (service == null) {
            service = new AdsService();
        }
    }

    public String getVersionSuffix() {
        return "1.0";
    }
}
