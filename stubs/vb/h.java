package vb;

import app.net.Exchange;
import java.io.IOException;

// Stand-in for OkHttp's RealCall: its timeout, cancel flag, client and body bookkeeping (i() is messageDone).
public class h {
    public boolean I;
    public final Timeout D = new Timeout();
    public boolean N;
    public Object y;
    public boolean requestBodyOpen = true;
    public boolean responseBodyOpen = true;

    public IOException i(Exchange exchange, boolean responseDone, boolean requestDone, IOException e) {
        synchronized (this) {
            if (requestDone) {
                requestBodyOpen = false;
            }
            if (responseDone) {
                responseBodyOpen = false;
            }
        }
        return e;
    }

    public static final class Timeout {
        public boolean entered;

        public boolean j() {
            boolean wasEntered = entered;
            entered = false;
            return wasEntered;
        }
    }
}
