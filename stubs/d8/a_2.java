// Stand-in for a_2: a shrunk class of the push SDK; kind 24 is the dialog's choice listener.
package d8;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
