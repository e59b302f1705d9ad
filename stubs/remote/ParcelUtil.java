// Stand-in for Play services' parcel helper: writes an object wrapper as its binder.
package remote;

import android.os.Parcel;

import dynamic.IObjectWrapper;

public class ParcelUtil {
    /**
     * A null wrapper is written as a null binder.
     */
    public static void writeWrapper(Parcel parcel, IObjectWrapper wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
