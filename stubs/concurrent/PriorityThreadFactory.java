package concurrent;

import android.os.StrictMode;

// Stand-in for Firebase's CustomThreadFactory: the priority and policy its threads run with.
public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
