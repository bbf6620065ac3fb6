// Stand-in for c_2: a payload encoding (a = its name).
package n5;

public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }
}
