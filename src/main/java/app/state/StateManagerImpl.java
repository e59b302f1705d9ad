package app.state;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Holds the owner and its view model store as create() hands them over.
 */
public class StateManagerImpl extends StateManager {
    private final LifecycleOwner owner;
    private final ViewModelStore store;

    /**
     * Both are kept as given; dump prints them through their toString.
     */
    public StateManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }

    /**
     * Writes one line after the prefix: the owner and store this manager holds.
     */
    @Override
    @Deprecated
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // StateManagerTest matches this format exactly, so changing it means changing that test.
        writer.println(prefix + "StateManagerImpl{owner=" + owner + ", store=" + store + "}");
    }
}
