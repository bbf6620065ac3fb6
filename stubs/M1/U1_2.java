// Stand-in for U1_2: a session command (a = command code, 0 for a custom command; b = custom action; c = extras).
package M1;

import android.os.Bundle;

public final class U1_2 {
    public final int a;
    public final String b;
    public final Bundle c;

    public U1_2(String customAction, Bundle extras) {
        this.a = 0;
        this.b = customAction;
        this.c = extras;
    }
}
