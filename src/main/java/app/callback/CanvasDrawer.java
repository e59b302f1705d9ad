/*
 * Callback that draws on a Canvas, given its width, height and page index.
 */
package app.callback;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void draw(Canvas canvas, float width, float height, int page);
}
