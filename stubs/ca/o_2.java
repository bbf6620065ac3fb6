package ca;

import Ea.FqNameUnsafe;

// Stand-in for kotlin-reflect's StandardNames.FqNames: Q is kotlin.reflect.KClass.
public final class o_2 {
    public static final FqNameUnsafe Q = new FqNameUnsafe("kotlin.reflect.KClass");
}
