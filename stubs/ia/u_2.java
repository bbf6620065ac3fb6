package ia;

// Stand-in for kotlin-reflect's TypeSubstitutor.
public class u_2 {
}
