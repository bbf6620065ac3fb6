package A9;

import kotlin.NoWhenBranchMatchedException;

// Stand-in for Kotlin's NoWhenBranchMatchedException under its shrunk name; hands on to the real one.
public class e_2 extends NoWhenBranchMatchedException {
    public e_2(int kind) {
    }
}
