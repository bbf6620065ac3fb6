// Stand-in for d_2: an HTTP callback that hands a call's body or failure to a j_2.
package L7;

import java.io.IOException;

public final class d_2 {
    private final j_2 callback;

    public d_2(j_2 callback) {
        this.callback = callback;
    }

    public void onResponse(String body) {
        callback.a(body);
    }

    public void onFailure(IOException e) {
        callback.b(e);
    }
}
