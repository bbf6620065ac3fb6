package j3;

// Stand-in for Fresco's CountingMemoryCache.
public class i {
}
