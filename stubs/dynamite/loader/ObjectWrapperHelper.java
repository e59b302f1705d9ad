// Stand-in for Play services' object wrapper helper: reads a returned wrapper from a reply.
package dynamite.loader;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

public class ObjectWrapperHelper {
    /**
     * Recycles the reply; a null binder gives null, a local wrapper is returned as is.
     */
    public static IObjectWrapper unwrap(Parcel reply) {
        final IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ObjectWrapper.DESCRIPTOR);
        if (local instanceof IObjectWrapper) {
            return (IObjectWrapper) local;
        }
        // A remote wrapper only carries its binder.
        return new IObjectWrapper() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
