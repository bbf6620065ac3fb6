// Stand-in for D_2: an HTTP client builder (c = interceptors, b = set its event listener).
package app.adapters;

import java.util.ArrayList;
import java.util.List;

public final class D_2 {
    public final List<Object> c = new ArrayList<>();
    public Object eventListener;

    public void b(L7.c_2 listener) {
        this.eventListener = listener;
    }
}
