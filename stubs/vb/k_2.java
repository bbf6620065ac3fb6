package vb;

import Gb.v_2;
import Gb.w_2;
import app.net.Exchange;

// Stand-in for OkHttp's web socket Streams over an exchange's connection.
public class k_2 {
    public final w_2 source;
    public final v_2 sink;
    public final Exchange exchange;

    public k_2(w_2 source, v_2 sink, Exchange exchange) {
        this.source = source;
        this.sink = sink;
        this.exchange = exchange;
    }
}
