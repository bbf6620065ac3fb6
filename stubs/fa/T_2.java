package fa;

import Va.w_2;

// Stand-in for kotlin-reflect's TypeParameterDescriptor: its upper bounds.
public interface T_2 {
    java.util.List<w_2> upperBounds();
}
