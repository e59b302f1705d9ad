/*
 * Single-method callback that receives a Throwable reported by its caller.
 */
package app.callback;

public interface ErrorListener {
    void onError(Throwable throwable);
}
