package fa;

// Stand-in for kotlin-reflect's TypeSubstitution.
public class z_2 {
}
