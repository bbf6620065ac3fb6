package yb;

import java.io.IOException;

// Stand-in for OkHttp's ConnectionShutdownException.
public class a_2 extends IOException {
}
