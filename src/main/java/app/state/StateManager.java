package app.state;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class StateManager {
    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /**
     * The argument must implement both bounded interfaces; it is passed along with the result of
     * its own getViewModelStore().
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> StateManager create(T owner) {
        return new StateManagerImpl(owner, owner.getViewModelStore());
    }
}
