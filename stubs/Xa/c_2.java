package Xa;

// Stand-in for kotlin-reflect's ErrorFunctionDescriptor.
public class c_2 implements fa.v_2 {
}
