package app.adapters;

import java.io.IOException;

// Stand-in for OkHttp's Callback: w() is onResponse, i0() onFailure.
public interface j_2 {
    void w(vb.h call, J_2 response);

    void i0(vb.h call, IOException e);
}
