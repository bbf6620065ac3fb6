package vb;

import java.io.IOException;

// Stand-in for OkHttp's ExchangeFinder: trackFailure() counts failures by kind.
public class d_2 {
    public int refusedStreamCount;
    public int connectionShutdownCount;
    public int otherFailureCount;

    /**
     * Unlike OkHttp, this stub never clears the next route to retry.
     */
    public void trackFailure(IOException e) {
        if (e instanceof yb.A_2 && ((yb.A_2) e).y == 8) {
            refusedStreamCount++;
        } else if (e instanceof yb.a_2) {
            connectionShutdownCount++;
        } else {
            otherFailureCount++;
        }
    }
}
