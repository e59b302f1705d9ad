// Stand-in for the Mobile Ads SDK's helper that serves the configuration when the service can't
// initialize; it keeps its manager.
package client;

public class ConfigHelper {
    public final MobileAdsSettingManager manager;

    public ConfigHelper(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
