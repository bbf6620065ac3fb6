package ea;

import Ea.FqNameUnsafe;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for kotlin-reflect's JavaToKotlinClassMap: f maps a Kotlin class name to its Java class
// (null when it has none; kotlin.FunctionN is kotlin.jvm.functions.FunctionN, N up to 22); n lists
// the mutable collection mappings.
public final class d_2 {
    private static final Map<String, String> KOTLIN_TO_JAVA = new HashMap<>();
    public static final List<c_2> n = Arrays.asList(
            new c_2("java.lang.Iterable"), new c_2("java.util.Iterator"), new c_2("java.util.Collection"),
            new c_2("java.util.List"), new c_2("java.util.Set"), new c_2("java.util.ListIterator"),
            new c_2("java.util.Map"), new c_2("java.util.Map.Entry"));

    static {
        String[] pairs = {
            "kotlin.Any", "java.lang.Object", "kotlin.String", "java.lang.String",
            "kotlin.CharSequence", "java.lang.CharSequence", "kotlin.Throwable", "java.lang.Throwable",
            "kotlin.Cloneable", "java.lang.Cloneable", "kotlin.Number", "java.lang.Number",
            "kotlin.Comparable", "java.lang.Comparable", "kotlin.Enum", "java.lang.Enum",
            "kotlin.Annotation", "java.lang.annotation.Annotation",
            "kotlin.collections.Iterable", "java.lang.Iterable", "kotlin.collections.Iterator", "java.util.Iterator",
            "kotlin.collections.Collection", "java.util.Collection", "kotlin.collections.List", "java.util.List",
            "kotlin.collections.Set", "java.util.Set", "kotlin.collections.ListIterator", "java.util.ListIterator",
            "kotlin.collections.Map", "java.util.Map", "kotlin.collections.Map.Entry", "java.util.Map.Entry",
        };
        for (int k = 0; k < pairs.length; k += 2) {
            KOTLIN_TO_JAVA.put(pairs[k], pairs[k + 1]);
        }
        for (int arity = 0; arity <= 22; arity++) {
            KOTLIN_TO_JAVA.put("kotlin.Function" + arity, "kotlin.jvm.functions.Function" + arity);
        }
    }

    /**
     * Only read-only collection names are mapped here. In kotlin-reflect each mutable name, such
     * as kotlin.collections.MutableList, also maps to its Java class, but it gives null in this
     * stub.
     */
    public static FqNameUnsafe f(FqNameUnsafe kotlinName) {
        String java = KOTLIN_TO_JAVA.get(kotlinName.a);
        return java == null ? null : new FqNameUnsafe(java);
    }
}
