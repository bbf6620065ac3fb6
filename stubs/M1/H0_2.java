// Stand-in for H0_2: a controller's info (a = remote user, e = its callback).
package M1;

import N1.Q_2;

public final class H0_2 {
    public final Q_2 a;
    public final G0_2 e;

    public H0_2(Q_2 remoteUser, G0_2 callback) {
        this.a = remoteUser;
        this.e = callback;
    }
}
