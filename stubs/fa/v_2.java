package fa;

// Stand-in for kotlin-reflect's FunctionDescriptor.
public interface v_2 {
}
