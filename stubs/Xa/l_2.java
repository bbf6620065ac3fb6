package Xa;

// Stand-in for kotlin-reflect's ErrorUtils: f is isError (an error class descriptor).
public final class l_2 {
    /** A class descriptor that stands for a type that could not be resolved. */
    public interface ErrorClass extends fa.f_2 {
    }

    public static boolean f(Object descriptor) {
        return descriptor instanceof ErrorClass;
    }
}
