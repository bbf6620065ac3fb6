package fa;

// Stand-in for kotlin-reflect's PackageFragmentDescriptor.
public interface F_2 {
}
