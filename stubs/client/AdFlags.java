// Stand-in for the Mobile Ads SDK's flags: load puts their defaults into AdsGlobals.
package client;

import android.content.Context;

public class AdFlags {
    public static final String initKey = "init_enabled";

    public static void load(Context context) {
        AdsGlobals.config.store.putIfAbsent(initKey, true);
    }
}
