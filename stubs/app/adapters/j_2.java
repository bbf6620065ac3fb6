package app.adapters;

import java.io.IOException;

// Stand-in for OkHttp's Callback.
public interface j_2 {
    void onResponse(vb.h call, J_2 response);

    void onFailure(vb.h call, IOException e);
}
