// Stand-in for the Mobile Ads SDK's parcel of a request configuration sent to the ads service.
package client;

import ads.RequestConfiguration;

public class ConfigParcel {
    public final RequestConfiguration configuration;

    public ConfigParcel(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
