package L6;

import java.util.Arrays;

// Stand-in for Guava's AsciiDigits table: a[c] is the digit value of ASCII char c (0-9, letters 10-35), else -1.
public final class c_2 {
    public static final byte[] a = new byte[128];

    static {
        Arrays.fill(a, (byte) -1);
        for (int k = 0; k < 10; k++) {
            a['0' + k] = (byte) k;
        }
        for (int k = 0; k < 26; k++) {
            a['A' + k] = (byte) (10 + k);
            a['a' + k] = (byte) (10 + k);
        }
    }
}
