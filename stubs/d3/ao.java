// Stand-in for the Mobile Ads SDK's ad view size holder: l = width, i = height, p = marker, all
// taken from the first size it is given.
package d3;

import android.content.Context;

import z1.f_2;

public class ao {
    public int l;
    public int i;
    public boolean p;

    public ao(Context context, f_2[] sizes) {
        f_2 first = sizes[0];
        // The marker is the shared instance, so it is told apart by identity.
        p = first == f_2.o;
        l = first.width;
        i = first.height;
    }
}
