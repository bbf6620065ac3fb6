/*
 * Tests Exchange's failure tracking on a connection, its messageDone result and the cancel path of
 * its cache-request form. A single call, connection and Exchange are shared by the fields. The
 * anonymous codec hands back the shared connection, so the tests read the effects of trackFailure
 * straight off the connection's counters and flags.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import L0.CacheEditor;
import app.adapters.I_2;
import app.adapters.g_2;
import app.adapters.r_2;
import java.io.IOException;
import org.junit.Test;
import vb.d_2;
import vb.h;
import vb.l_2;

public class ExchangeTest {
    /**
     * JUnit creates a new test instance per test method, so these fixtures start fresh in every
     * test.
     */
    final h call = new h();
    final l_2 connection = new l_2();
    /**
     * The anonymous codec returns the shared connection from d(), which is how trackFailure
     * reaches the connection being asserted on.
     */
    final Exchange exchange = new Exchange(call, new r_2(), new d_2(), new wb.c_2() {
        public l_2 d() { return connection; }
        public I_2 c(boolean expectContinue) { return new I_2(); }
    });

    @Test
    public void refusedStreamsCountFromTheSecondAndCancelOnCanceledCallIsIgnored() {
        // The first failure with stream error code 8 only raises counter n; it leaves flag j
        // unset.
        exchange.trackFailure(new yb.A_2(8));
        assertEquals(1, connection.n);
        assertFalse(connection.j);
        // A second code-8 failure sets j and raises counter l to 1.
        exchange.trackFailure(new yb.A_2(8));
        assertTrue(connection.j);
        assertEquals(1, connection.l);
        // Marking the call as canceled with N makes a following code-9 failure leave l unchanged.
        call.N = true;
        exchange.trackFailure(new yb.A_2(9));
        assertEquals(1, connection.l);
    }

    @Test
    public void otherFailuresMarkOnlyUnmultiplexedConnectionsAndRecordTheRoute() {
        // While g is non-null, a plain IOException does not set j.
        connection.g = new Object();
        exchange.trackFailure(new IOException());
        assertFalse(connection.j);
        // Clearing g and setting route b lets the next IOException both set j and record b in the
        // static failedRoutes.
        connection.g = null;
        connection.b = "route";
        exchange.trackFailure(new IOException());
        assertTrue(connection.j);
        assertEquals(1, connection.l);
        // failedRoutes is static, so the route recorded here persists across tests in the same
        // class loader.
        assertTrue(l_2.failedRoutes.contains("route"));
    }

    @Test
    public void messageDoneTracksOnlyAFailureAndHandsItBack() {
        // With no exception, messageDone returns null and does not mark the exchange completed.
        assertSame(null, exchange.messageDone(true, false, null));
        assertFalse(exchange.completed);
        IOException e = new IOException();
        // When an exception is given, the same instance comes back and the exchange is marked
        // completed.
        assertSame(e, exchange.messageDone(false, true, e));
        assertTrue(exchange.completed);
    }

    @Test
    public void cancelingACacheRequestAbortsItsEditOnce() {
        CacheEditor editor = new CacheEditor();
        // This constructor form wraps a cache editor; cancel marks completion and aborts that
        // editor.
        Exchange request = new Exchange(new g_2(), editor);
        request.cancel();
        assertTrue(request.completed);
        assertTrue(editor.aborted);
        // Resetting the flag lets the test see whether a second cancel aborts again.
        editor.aborted = false;
        // A second cancel on an already completed request must not abort the editor again.
        request.cancel();
        assertFalse(editor.aborted);
    }
}
