// Stand-in for the Mobile Ads SDK's plain ad size record: a = width, b = height, c = marker flag.
package d3;

public class kn1 {
    public final int a;
    public final int b;
    public final boolean c;

    public kn1(int a, int b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
