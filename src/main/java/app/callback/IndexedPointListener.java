/*
 * Callback that receives a page count together with a width and a height.
 */
package app.callback;

public interface IndexedPointListener {
    void onIndexedPoint(int pageCount, float width, float height);
}
