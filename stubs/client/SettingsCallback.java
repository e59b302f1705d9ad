// Stand-in for the Mobile Ads SDK's settings callback; the stand-in service sends no settings.
package client;

public class SettingsCallback {
}
