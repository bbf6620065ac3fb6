package fa;

// Stand-in for kotlin-reflect's DescriptorVisibility.
public class p_2 {
}
