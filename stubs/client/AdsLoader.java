// Stand-in for the Mobile Ads SDK's module loader: it keeps the application context.
package client;

import android.content.Context;

public class AdsLoader {
    public static AdsLoader instance;
    public Context context;

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
