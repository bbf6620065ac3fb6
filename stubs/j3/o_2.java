package j3;

// Stand-in for Fresco's ValueDescriptor: f() is getSizeInBytes.
public interface o_2 {
    int f(Object value);
}
