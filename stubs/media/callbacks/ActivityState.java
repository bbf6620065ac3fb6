// Stand-in for the push SDK's developer listener manager: the click listeners by id.
package media.callbacks;

import java.util.HashMap;
import java.util.Map;

public final class ActivityState {
    public final Map<Object, Object> listeners = new HashMap<>();
}
