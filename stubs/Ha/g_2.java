package Ha;

// Stand-in for kotlin-reflect's InlineClassesUtils: b is isInlineClass.
public final class g_2 {
    /** An inline (value) class descriptor with its underlying type. */
    public interface InlineClass extends fa.f_2 {
        Va.w_2 underlyingType();
    }

    public static boolean b(Object descriptor) {
        return descriptor instanceof InlineClass;
    }
}
