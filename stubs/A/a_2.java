// Stand-in for a_2: the callback of an emoji metadata load (q = failed).
package A;

public abstract class a_2 {
    public abstract void q(Throwable throwable);
}
