/*
 * Callback that receives a float offset paired with a page index.
 */
package app.callback;

public interface IndexedFloatListener {
    void onIndexedFloat(int page, float offset);
}
