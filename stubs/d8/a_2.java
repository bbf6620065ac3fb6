// Stand-in for a_2, a shrunk class of several small jobs: a media load's data, and (kind 24) the push
// SDK dialog's choice listener.
package d8;

public final class a_2 {
    public final int kind;

    public a_2() {
        this(0);
    }

    public a_2(int kind) {
        this.kind = kind;
    }
}
