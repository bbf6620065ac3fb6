package Va;

// Stand-in for kotlin-reflect's Variance.
public enum Z_2 { INVARIANT, IN_VARIANCE, OUT_VARIANCE }
