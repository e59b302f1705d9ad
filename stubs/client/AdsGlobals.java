// Stand-in for the Mobile Ads SDK's global flag store.
package client;

import java.util.HashMap;
import java.util.Map;

public class AdsGlobals {
    public static final AdsGlobals config = new AdsGlobals();
    public final Map<String, Boolean> store = new HashMap<>();
}
