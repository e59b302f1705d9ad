/*
 * Client-side binder proxy for the interface named in the constructor. Each method fills a parcel
 * from obtainParcel with its arguments in a fixed order, sends it with transact under its own
 * code, and turns the reply into an IObjectWrapper through ObjectWrapperHelper.unwrap. The write
 * order in each method has to match what the remote side reads.
 */
package dynamite.loader;

public final class DynamiteLoader extends remote.RemoteProxy {

  public DynamiteLoader(android.os.IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }
  public final dynamic.IObjectWrapper loadModuleWithFlags(dynamic.IObjectWrapper wrapper, java.lang.String name, boolean flag, long value) throws android.os.RemoteException {
    android.os.Parcel data = obtainParcel();
    remote.ParcelUtil.writeWrapper(data, wrapper);
    data.writeString(name);
    // The boolean travels as an int, 1 for true and 0 for false.
    data.writeInt(flag ? 1 : 0);
    data.writeLong(value);
    // The code selects the remote method, so sending a different code would run a different method
    // on this parcel.
    android.os.Parcel reply = transact(7, data);
    return ObjectWrapperHelper.unwrap(reply);
  }
  public final dynamic.IObjectWrapper loadModuleWithFallback(dynamic.IObjectWrapper wrapper, java.lang.String name, int number, dynamic.IObjectWrapper extraWrapper) throws android.os.RemoteException {
    android.os.Parcel data = obtainParcel();
    remote.ParcelUtil.writeWrapper(data, wrapper);
    data.writeString(name);
    data.writeInt(number);
    // The second wrapper goes last, after the int.
    remote.ParcelUtil.writeWrapper(data, extraWrapper);
    android.os.Parcel reply = transact(8, data);
    return ObjectWrapperHelper.unwrap(reply);
  }
  public final dynamic.IObjectWrapper getModuleVersion(dynamic.IObjectWrapper wrapper, java.lang.String name, int number) throws android.os.RemoteException {
    android.os.Parcel data = obtainParcel();
    remote.ParcelUtil.writeWrapper(data, wrapper);
    data.writeString(name);
    data.writeInt(number);
    android.os.Parcel reply = transact(4, data);
    return ObjectWrapperHelper.unwrap(reply);
  }
  public final dynamic.IObjectWrapper getModuleVersionLegacy(dynamic.IObjectWrapper wrapper, java.lang.String name, int number) throws android.os.RemoteException {
    android.os.Parcel data = obtainParcel();
    remote.ParcelUtil.writeWrapper(data, wrapper);
    data.writeString(name);
    data.writeInt(number);
    android.os.Parcel reply = transact(2, data);
    return ObjectWrapperHelper.unwrap(reply);
  }
}
