// Stand-in for Kotlin's parameter null check (name first).
package intrinsics;

public final class KotlinChecks {
    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
