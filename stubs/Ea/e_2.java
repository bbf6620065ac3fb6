package Ea;

// Stand-in for kotlin-reflect's Name.
public class e_2 {
}
