package ea;

import Ea.FqNameUnsafe;

// Stand-in for kotlin-reflect's PlatformMutabilityMapping: a the Java class.
public final class c_2 {
    public final FqNameUnsafe a;

    public c_2(String javaClass) {
        this.a = new FqNameUnsafe(javaClass);
    }
}
