package app.callback;

public interface SizeListener {
    void onSize(int i, int i2);
}
