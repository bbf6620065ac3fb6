// Stand-in for i: a transport context (a = backend name).
package q5;

public final class i {
    public final String a;

    public i(String backendName) {
        this.a = backendName;
    }
}
