// Stand-in for Play services' ObjectWrapper: a local binder carrying one object.
package dynamic;

import android.os.Binder;
import android.os.IBinder;

public class ObjectWrapper<T> extends Binder implements IObjectWrapper {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
        // Lets queryLocalInterface on this binder give the wrapper back.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
