package wb;

import app.adapters.I_2;
import java.io.IOException;
import vb.l_2;

// Stand-in for OkHttp's ExchangeCodec: d() is its connection, c() readResponseHeaders.
public interface c_2 {
    l_2 d();

    I_2 c(boolean expectContinue) throws IOException;
}
