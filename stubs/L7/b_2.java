// Stand-in for b_2: the HTTP interceptor of a shared-client owner.
package L7;

public final class b_2 {
    public final E5.i owner;

    public b_2(E5.i owner) {
        this.owner = owner;
    }
}
