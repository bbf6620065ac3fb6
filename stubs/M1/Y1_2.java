// Stand-in for Y1_2: a session result (a = result code; -100 = not connected).
package M1;

public final class Y1_2 {
    public final int a;

    public Y1_2(int resultCode) {
        this.a = resultCode;
    }
}
