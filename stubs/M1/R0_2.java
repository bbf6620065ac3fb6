// Stand-in for R0_2: a task run for one connected controller (its callback and the call's sequence number).
package M1;

import android.os.RemoteException;

public interface R0_2 {
    void b(app.logging.ControllerKey controller, int sequence) throws RemoteException;
}
