package Gb;

// Stand-in for okio's BufferedSink.
public interface v_2 extends A_2 {
}
