package app.callback;

public interface IndexedPointListener {
    void onIndexedPoint(int i, float f, float f2);
}
