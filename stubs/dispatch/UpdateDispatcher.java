package dispatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import listeners.UpdateListener;

// Stand-in for a library's update dispatcher: the listeners each update goes to.
public class UpdateDispatcher {
    public final List<UpdateListener> listeners = new CopyOnWriteArrayList<>();
}
