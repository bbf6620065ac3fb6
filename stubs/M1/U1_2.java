// Stand-in for U1_2: a session command (a = command code, 0 for a custom command; b = custom action; c = extras).
package M1;

import android.os.Bundle;
import java.util.Objects;

public final class U1_2 {
    public final int a;
    public final String b;
    public final Bundle c;

    public U1_2(String customAction, Bundle extras) {
        this.a = 0;
        this.b = customAction;
        this.c = extras;
    }

    public U1_2(int commandCode) {
        this.a = commandCode;
        this.b = "";
        this.c = Bundle.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof U1_2 && ((U1_2) o).a == a && ((U1_2) o).b.equals(b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
