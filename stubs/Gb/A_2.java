package Gb;

import java.io.Closeable;

// Stand-in for okio's Sink.
public interface A_2 extends Closeable {
}
