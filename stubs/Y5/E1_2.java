package Y5;

import android.os.Bundle;

// Stand-in for measurement's event listener interface.
public interface E1_2 {
    void c(String appId, String eventName, Bundle bundle);
}
