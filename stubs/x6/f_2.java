// Stand-in for f_2: a push-SDK helper chosen by kind (24 = the request queue's clock, in ms).
package x6;

public final class f_2 {
    final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
