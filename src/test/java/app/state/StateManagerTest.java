/*
 * Checks that the state manager created for a running activity dumps one line naming that activity
 * as owner, together with its view model store.
 */
package app.state;

import static org.junit.Assert.*;

import com.elnorel.drasat4t2.MainPp;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateManagerTest {
    @Test
    public void dumpWritesPrefixAndOwner() {
        MainPp activity = Robolectric.buildActivity(MainPp.class).setup().get();
        StringWriter out = new StringWriter();
        // dump writes only to the writer, so a null descriptor is enough; trim removes the line
        // break that println adds.
        StateManager.create(activity).dump("P: ", null, new PrintWriter(out, true), new String[0]);
        assertEquals("P: StateManagerImpl{owner=" + activity + ", store=" + activity.getViewModelStore() + "}",
                out.toString().trim());
    }
}
