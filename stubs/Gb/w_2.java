package Gb;

import java.io.Closeable;

// Stand-in for okio's BufferedSource.
public interface w_2 extends Closeable {
}
