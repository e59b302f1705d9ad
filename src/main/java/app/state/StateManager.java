package app.state;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.i_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class StateManager {
    @Deprecated
    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    /**
     * The argument must implement both bounded interfaces; it is passed along with the result of
     * its own h().
     */
    public static <T extends i_2 & a0_2> StateManager create(T t) {
        return new StateManagerImpl(t, t.h());
    }
}
