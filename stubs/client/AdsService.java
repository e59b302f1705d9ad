// Stand-in for the Mobile Ads SDK's ads service. Nothing remote runs: startInitialization
// reports completion to its ServiceCallback on the main thread.
package client;

import android.os.RemoteException;

import dynamic.IObjectWrapper;
import initialization.InitializationStatus;

public class AdsService {
    public ConfigParcel requestConfiguration;
    public ServiceCallback callback;
    public SettingsCallback settingsCallback;
    public String appId;

    public void setRequestConfiguration(ConfigParcel parcel) throws RemoteException {
        requestConfiguration = parcel;
    }

    public void setCallback(ServiceCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void setSettingsCallback(SettingsCallback callback) throws RemoteException {
        settingsCallback = callback;
    }

    public void startInitialization() throws RemoteException {
        ServiceCallback callback = this.callback;
        MainThread.handler.post(() -> callback.onInitializationComplete(new InitializationStatus()));
    }

    public void initialize(String appId, IObjectWrapper context) throws RemoteException {
        this.appId = appId;
    }
}
