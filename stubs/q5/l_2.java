// Stand-in for l_2: an encoded payload (a = encoding, b = bytes).
package q5;

public final class l_2 {
    public final n5.c_2 a;
    public final byte[] b;

    public l_2(n5.c_2 encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
