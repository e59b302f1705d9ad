/*
 * Binder proxy for a second loader interface. Both methods write a wrapper, a name, an int and a
 * second wrapper in that order, and they differ only in the transact code, 3 or 2, before
 * unwrapping the reply.
 */
package dynamite.loader;

public final class DynamiteLoaderV2 extends remote.RemoteProxy {
  public DynamiteLoaderV2(android.os.IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }
  public final dynamic.IObjectWrapper loadModuleWithCreator(dynamic.IObjectWrapper wrapper, java.lang.String name, int number, dynamic.IObjectWrapper extraWrapper) throws android.os.RemoteException {
    android.os.Parcel data = obtainParcel();
    remote.ParcelUtil.writeWrapper(data, wrapper);
    data.writeString(name);
    data.writeInt(number);
    remote.ParcelUtil.writeWrapper(data, extraWrapper);
    android.os.Parcel reply = transact(3, data);
    return ObjectWrapperHelper.unwrap(reply);
  }
  public final dynamic.IObjectWrapper loadModule(dynamic.IObjectWrapper wrapper, java.lang.String name, int number, dynamic.IObjectWrapper extraWrapper) throws android.os.RemoteException {
    android.os.Parcel data = obtainParcel();
    remote.ParcelUtil.writeWrapper(data, wrapper);
    data.writeString(name);
    data.writeInt(number);
    remote.ParcelUtil.writeWrapper(data, extraWrapper);
    // The parcel layout is the same as in loadModuleWithCreator, so only this code tells the
    // remote side which method to run.
    android.os.Parcel reply = transact(2, data);
    return ObjectWrapperHelper.unwrap(reply);
  }
}
