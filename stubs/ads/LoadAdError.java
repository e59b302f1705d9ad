// Stand-in for the Mobile Ads SDK's error of a failed ad load.
package ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
