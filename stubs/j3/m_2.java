package j3;

// Stand-in for Fresco's ImageCacheStatsTracker.
public class m_2 {
}
