/*
 * Callback that takes a MotionEvent and returns a boolean answer for it.
 */
package app.callback;

import android.view.MotionEvent;

public interface TouchFilter {
    boolean onTouch(MotionEvent motionEvent);
}
