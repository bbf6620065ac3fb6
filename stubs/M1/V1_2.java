// Stand-in for V1_2: a set of session commands (b = the empty set, a = its commands).
package M1;

import java.util.Collections;

public final class V1_2 {
    public static final V1_2 b = new V1_2(H6.U_2.t(Collections.emptyList()));
    public final H6.U_2 a;

    public V1_2(H6.U_2 commands) {
        this.a = commands;
    }
}
