package fa;

// Stand-in for kotlin-reflect's DeclarationDescriptor.
public class l_2 {
}
