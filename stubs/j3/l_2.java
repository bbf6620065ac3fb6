package j3;

// Stand-in for Fresco's MemoryCacheTracker.
public interface l_2 {
    void onCacheHit(Object key);

    void onCacheMiss(Object key);

    void onCachePut(Object key);
}
