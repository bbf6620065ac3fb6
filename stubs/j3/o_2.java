package j3;

// Stand-in for Fresco's ValueDescriptor.
public interface o_2 {
    int getSizeInBytes(Object value);
}
