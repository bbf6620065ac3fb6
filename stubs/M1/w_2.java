// Stand-in for w_2: the media controller implementation (a = connected, b = available commands, f = send a custom command).
package M1;

import M6.z_2;

public interface w_2 {
    boolean a();

    V1_2 b();

    z_2 f(U1_2 command);
}
