// Stand-in for i: an encoded image (its bytes until closed).
package q3;

import java.io.Closeable;

public final class i implements Closeable {
    private byte[] bytes;

    public i(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] bytes() {
        if (bytes == null) throw new IllegalStateException("image closed");
        return bytes;
    }

    @Override
    public void close() {
        bytes = null;
    }
}
