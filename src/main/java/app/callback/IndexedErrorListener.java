package app.callback;

public interface IndexedErrorListener {
    void onIndexedError(int i, Throwable th);
}
