/*
 * Checked exception that carries an integer code alongside the wrapped cause.
 */
package app.error;

public class WrappedException extends Exception {
    public final int code;

    public WrappedException(int code, Throwable e) {
        super(e);
        this.code = code;
    }
}
