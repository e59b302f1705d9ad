/*
 * Callback that receives a page index together with a total page count.
 */
package app.callback;

public interface SizeListener {
    void onSize(int page, int pageCount);
}
