/*
 * Coordinates one unit of work whose four Object fields take different types depending on the
 * constructor used. The four-argument constructor wires a transmitter, finder and codec for a
 * network exchange, the three-argument one builds a frame renderer over an animation backend, and
 * the two-argument one opens an output sink on a cache editor. Each method casts the fields to the
 * types that one constructor stores, so a method called on an instance built another way fails
 * with ClassCastException. The completed flag is written by cancel and trackFailure, while the
 * renderer form stores its enabled flag there instead.
 */
package app.net;

import Gb.A_2;
import Gb.v_2;
import Gb.w_2;

import L0.CacheEditor;
import L0.x;

import T0.j_2;

import android.graphics.Bitmap;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

import app.adapters.I_2;
import app.adapters.f_2;
import app.adapters.g_2;
import app.adapters.r_2;

import vb.d_2;
import vb.h;
import vb.k_2;
import vb.l_2;

import wb.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class Exchange {
    public final Object transmitter;
    public Object finder;
    public boolean completed;
    public final Object connection;
    public Object codec;

    public Exchange(h transmitter, r_2 eventListener, d_2 finder, c_2 codec) {
        Intrinsics.checkNotNullParameter(finder, "finder");
        this.transmitter = transmitter;
        this.finder = finder;
        this.codec = codec;
        this.connection = codec.d();
    }

    /**
     * The completed check-and-set under the connection lock makes teardown run once. finder and
     * transmitter are cast to the types set by the cache constructor. An IOException from abort() is
     * ignored.
     */
    public final void cancel() {
        synchronized ((g_2) this.connection) {
            if (this.completed) {
                return;
            }
            this.completed = true;
        }
        sb.b_2.closeQuietly((A_2) this.finder);
        try {
            ((CacheEditor) this.transmitter).abort();
        } catch (IOException unused) {
        }
    }

    /**
     * Any failure is recorded through trackFailure before the transmitter sees it; the transmitter
     * receives responseDone before requestDone, the reverse of this method's parameter order.
     */
    public final IOException messageDone(boolean requestDone, boolean responseDone, IOException e) {
        h transmitter = (h) this.transmitter;
        if (e != null) {
            trackFailure(e);
        }
        return transmitter.messageDone(this, responseDone, requestDone, e);
    }

    public final k_2 takeConnectionStreams() throws SocketException {
        h transmitter = (h) this.transmitter;
        if (transmitter.I) {
            throw new IllegalStateException("Check failed.");
        }
        transmitter.I = true;
        transmitter.D.j();
        l_2 activeConnection = ((c_2) this.codec).d();
        Socket socket = activeConnection.d;
        Intrinsics.checkNotNull(socket);
        w_2 source = activeConnection.h;
        Intrinsics.checkNotNull(source);
        v_2 sink = activeConnection.i_2;
        Intrinsics.checkNotNull(sink);
        socket.setSoTimeout(0);
        activeConnection.noNewExchanges();
        return new k_2(source, sink, this);
    }

    public final I_2 readResponseHeaders(boolean expectContinue) {
        try {
            I_2 response = ((c_2) this.codec).c(expectContinue);
            // A null result from the codec is returned unchanged; a non-null response is linked
            // back to this exchange.
            if (response != null) {
                response.m = this;
            }
            return response;
        } catch (IOException e) {
            trackFailure(e);
            // The IOException is recorded first, then rethrown unchecked, so callers receive the
            // original exception although this method declares none.
            throw sneakyThrow(e);
        }
    }

    /**
     * A renderer IllegalStateException becomes a false result instead of propagating, and is
     * logged only when level 6 logging is enabled.
     */
    public boolean renderFrame(int i, Bitmap bitmap) {
        try {
            ((x) this.codec).renderFrame(i, bitmap);
            return true;
        } catch (IllegalStateException e) {
            if (s2.a_2.a.a(6)) {
                s2.b_2.b(6, Exchange.class.getSimpleName(), "Rendering of frame unsuccessful. Frame number: " + i, e);
            }
            return false;
        }
    }

    /**
     * completed is set before the lock is taken. Under the connection lock, a yb.A_2 with code 8
     * marks the connection (j) and bumps l only from the second such error on: n going 0 to 1
     * marks nothing, 1 to 2 marks. Code 9 is tolerated while transmitter.N is set, and other codes
     * mark at once. Any other IOException marks a non-multiplexed connection (g null) or any
     * yb.a_2, and calls connectFailed plus bumps l only while m is 0.
     */
    public final void trackFailure(IOException e) {
        this.completed = true;
        ((d_2) this.finder).trackFailure(e);
        l_2 activeConnection = ((c_2) this.codec).d();
        h transmitter = (h) this.transmitter;
        synchronized (activeConnection) {
            if (e instanceof yb.A_2) {
                if (((yb.A_2) e).y == 8) {
                    int count = activeConnection.n + 1;
                    activeConnection.n = count;
                    if (count > 1) {
                        activeConnection.j = true;
                        activeConnection.l++;
                    }
                } else {
                    if (((yb.A_2) e).y != 9 || !transmitter.N) {
                        activeConnection.j = true;
                        activeConnection.l++;
                    }
                }
            } else {
                boolean isMultiplexed = activeConnection.g != null;
                if (!isMultiplexed || (e instanceof yb.a_2)) {
                    activeConnection.j = true;
                    if (activeConnection.m == 0) {
                        l_2.connectFailed(transmitter.y, activeConnection.b, e);
                        activeConnection.l++;
                    }
                }
            }
        }
    }

    public Exchange(Q2.b_2 owner, f3.a_2 backend, boolean enabled) {
        this.transmitter = owner;
        this.finder = backend;
        this.completed = enabled;
        // The renderer shares this j_2 as the connection, and the enabled flag is kept in
        // completed.
        this.connection = new j_2(4, this);
        this.codec = new x(backend, enabled, (j_2) this.connection);
    }

    public Exchange(g_2 cache, CacheEditor editor) {
        this.connection = cache;
        this.transmitter = editor;
        // The sink is opened at index 1 of the editor and passed to the f_2 codec; cancel later
        // closes it and aborts the editor.
        A_2 output = editor.newSink(1);
        this.finder = output;
        this.codec = new f_2(cache, this, output);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
