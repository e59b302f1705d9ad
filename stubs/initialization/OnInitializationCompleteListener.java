// Stand-in for the Mobile Ads SDK's listener that is told when initialization completes.
package initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
