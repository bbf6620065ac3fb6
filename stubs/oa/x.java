package oa;

import Ea.FqNameUnsafe;

// Stand-in for kotlin-reflect's JvmAnnotationNames: p is the enhanced-nullability annotation.
public final class x {
    public static final FqNameUnsafe p = new FqNameUnsafe("kotlin.jvm.internal.EnhancedNullability");
}
