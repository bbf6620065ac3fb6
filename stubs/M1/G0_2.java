// Stand-in for G0_2: a controller's callback, the key of its subscriptions (e0 = told that a parent's children changed, kept in changedParents).
package M1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class G0_2 {
    public final List<String> changedParents = new CopyOnWriteArrayList<>();

    public void e0(int sequence, j0_2 params, String parentId) throws android.os.RemoteException {
        changedParents.add(parentId);
    }
}
