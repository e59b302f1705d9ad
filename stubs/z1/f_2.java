// Stand-in for the Mobile Ads SDK's ad size type: a width and height, plus the shared marker size
// o that callers compare by identity.
package z1;

public class f_2 {
    public static final f_2 o = new f_2(-3, 0);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
