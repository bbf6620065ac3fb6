// Stand-in for m_2: an event listener of media and DRM events.
package L0;

public interface m_2 {
    void a(int windowIndex, source.Token periodId, Exception error);

    void j(int windowIndex, source.Token periodId, d8.a_2 loadData);
}
