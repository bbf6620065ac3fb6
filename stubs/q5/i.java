// Stand-in for i: a transport context (a = backend name, b = extras, c = priority).
package q5;

public final class i {
    public final String a;
    public final byte[] b;
    public final n5.d_2 c;

    public i(String backendName, byte[] extras, n5.d_2 priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }
}
