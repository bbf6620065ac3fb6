package La;

import Ea.FqNameUnsafe;
import fa.f_2;

// Stand-in for kotlin-reflect's DescriptorUtils: h is getFqNameUnsafe.
public final class e_2 {
    public static FqNameUnsafe h(f_2 klass) {
        Object container = klass.m_4();
        String name = klass.getName().toString();
        if (container instanceof ia.C_2) {
            FqNameUnsafe pkg = ((ia.C_2) container).C.a;
            return new FqNameUnsafe(pkg.c() ? name : pkg.a + "." + name);
        }
        // Assumes a class container, while kotlin-reflect accepts any declaration.
        return new FqNameUnsafe(h((f_2) container).a + "." + name);
    }
}
