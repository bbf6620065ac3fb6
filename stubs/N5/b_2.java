// Stand-in for b_2: the emoji initializer's background loader (y = context).
package N5;

import android.content.Context;

public final class b_2 {
    public final Context y;

    public b_2(Context context) {
        this.y = context;
    }
}
