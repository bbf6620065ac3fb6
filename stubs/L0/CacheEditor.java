package L0;

import Gb.A_2;
import java.io.IOException;

// Stand-in for OkHttp's DiskLruCache.Editor: abort() drops the edit, newSink() opens a value's sink.
public class CacheEditor {
    public boolean aborted;

    public void abort() throws IOException {
        aborted = true;
    }

    public A_2 newSink(int index) {
        return () -> { };
    }
}
