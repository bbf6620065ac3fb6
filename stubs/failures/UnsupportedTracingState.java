// Stand-in for Kotlin's NoWhenBranchMatchedException.
package failures;

public final class UnsupportedTracingState extends RuntimeException {
    public UnsupportedTracingState(int unused) {
    }
}
