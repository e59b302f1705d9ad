/*
 * Checks that the DynamiteLoader and DynamiteLoaderV2 proxies turn each call into one Binder
 * transaction. Each transaction must carry the right interface token, code and arguments in order,
 * and the proxy must hand back the reply's binder or rethrow its exception. Far plays the remote
 * side in-process. Each row sets what Far should read, runs the call, then compares the recorded
 * code, arguments and leftover bytes.
 */
package dynamite.loader;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderTest {
    interface Call { IObjectWrapper run() throws RemoteException; }

    /**
     * Because the proxy transacts on a local Binder, onTransact runs on the calling thread, so
     * code, got and left are set by the time the call returns.
     */
    static class Far extends Binder {
        final String descriptor;
        final IObjectWrapper result = new ObjectWrapper<>("result");
        List<?> expect;
        List<Object> got = new ArrayList<>();
        int code, left;
        boolean fail;

        Far(String descriptor) { this.descriptor = descriptor; }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException when the proxy wrote a different descriptor, which fails
            // the call.
            data.enforceInterface(descriptor);
            this.code = code;
            got.clear();
            for (Object e : expect) {
                // Each expected value picks how the next argument is read: a wrapper as a binder,
                // then String, then Long, and anything else as an int; so loadModuleWithFlags's
                // true is read and checked as 1.
                got.add(e instanceof IObjectWrapper ? data.readStrongBinder() : e instanceof String ? data.readString()
                        : e instanceof Long ? (Object) data.readLong() : (Object) data.readInt());
            }
            // Zero bytes left shows that the proxy sent nothing beyond the expected arguments.
            left = data.dataAvail();
            if (fail) {
                // Parcel.readException on the proxy side rebuilds this as an IllegalStateException
                // with the message boom, which the test expects.
                reply.writeException(new IllegalStateException("boom"));
            } else {
                reply.writeNoException();
                reply.writeStrongBinder(result.asBinder());
            }
            return true;
        }
    }

    @Test
    public void proxiesSendTokenArgumentsAndCode() throws Exception {
        Far f1 = new Far("com.google.android.gms.dynamite.IDynamiteLoader");
        Far f2 = new Far("com.google.android.gms.dynamite.IDynamiteLoaderV2");
        DynamiteLoader l = new DynamiteLoader(f1);
        DynamiteLoaderV2 v2 = new DynamiteLoaderV2(f2);
        ObjectWrapper<String> w = new ObjectWrapper<>("w"), x = new ObjectWrapper<>("x");
        Object[][] rows = {
            {f1, 7, (Call) () -> l.loadModuleWithFlags(w, "m", true, 9L), asList(w, "m", 1, 9L)},
            {f1, 8, (Call) () -> l.loadModuleWithFallback(w, "m", 5, x), asList(w, "m", 5, x)},
            {f1, 4, (Call) () -> l.getModuleVersion(w, "m", 5), asList(w, "m", 5)},
            {f1, 2, (Call) () -> l.getModuleVersionLegacy(w, "m", 5), asList(w, "m", 5)},
            {f2, 3, (Call) () -> v2.loadModuleWithCreator(w, "m", 5, x), asList(w, "m", 5, x)},
            {f2, 2, (Call) () -> v2.loadModule(w, "m", 5, x), asList(w, "m", 5, x)},
        };
        for (Object[] row : rows) {
            Far far = (Far) row[0];
            far.expect = (List<?>) row[3];
            assertSame(far.result, ((Call) row[2]).run());
            assertEquals(row[1], far.code);
            assertEquals(row[3], far.got);
            assertEquals(0, far.left);
        }
        f1.fail = true;
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> l.getModuleVersion(w, "m", 5));
        assertEquals("boom", e.getMessage());
    }
}
