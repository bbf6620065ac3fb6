// Stand-in for E0_2: the immutable list a list builder builds.
package H6;

import com.google.common.collect.ImmutableList;

public final class E0_2 extends U_2 {
    E0_2(ImmutableList<Object> items) {
        super(items);
    }
}
