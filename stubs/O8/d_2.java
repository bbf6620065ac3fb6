package O8;

// Stand-in for expo-modules-core's RawTypeDescriptor.
public abstract class d_2 {
}
