// Stand-in for ControllerKey (= M1.G0_2): a controller's callback, the key of its subscriptions (e0 = told that a
// parent's children changed, kept in changedParents).
package app.logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControllerKey {
    public final List<String> changedParents = new CopyOnWriteArrayList<>();

    public void e0(int sequence, M1.j0_2 params, String parentId) throws android.os.RemoteException {
        changedParents.add(parentId);
    }
}
