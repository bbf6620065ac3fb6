package Va;

// Stand-in for kotlin-reflect's KotlinType.
public class w_2 {
}
