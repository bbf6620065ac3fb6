// Stand-in for a_2: the state of a cancelled future.
package M6;

public final class a_2 {
    public final boolean interrupted;
    public final Throwable cause;

    public a_2(boolean interrupted, Throwable cause) {
        this.interrupted = interrupted;
        this.cause = cause;
    }
}
