package app.callback;

public interface IndexedFloatListener {
    void onIndexedFloat(int i, float f);
}
