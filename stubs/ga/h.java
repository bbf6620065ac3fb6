package ga;

// Stand-in for kotlin-reflect's Annotations.
public class h {
}
