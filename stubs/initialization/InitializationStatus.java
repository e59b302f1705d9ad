// Stand-in for the Mobile Ads SDK's initialization status, handed to completion listeners.
package initialization;

public class InitializationStatus {
}
