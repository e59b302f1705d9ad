/*
 * Callback that receives an error paired with the page index it concerns.
 */
package app.callback;

public interface IndexedErrorListener {
    void onIndexedError(int page, Throwable error);
}
