package m2;

// Stand-in for Fresco's CacheKey.
public class a_2 {
}
