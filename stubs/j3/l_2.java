package j3;

// Stand-in for Fresco's MemoryCacheTracker: hit j(), miss m(), put u().
public interface l_2 {
    void j(Object key);

    void m(Object key);

    void u(Object key);
}
