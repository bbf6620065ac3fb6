package fa;

// Stand-in for kotlin-reflect's TypeAliasDescriptor.
public interface S_2 {
}
