package yb;

import java.io.IOException;

// Stand-in for OkHttp's StreamResetException: y is the HTTP/2 error code (8 refused stream, 9 cancel).
public class A_2 extends IOException {
    public final int y;

    public A_2(int y) {
        super("stream was reset: " + y);
        this.y = y;
    }
}
