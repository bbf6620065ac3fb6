// Stand-in for l_2: an encoded payload (a = encoding, b = bytes).
package q5;

import com.google.android.datatransport.Encoding;

public final class l_2 {
    public final Encoding a;
    public final byte[] b;

    public l_2(Encoding encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
