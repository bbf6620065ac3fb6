package Y;

import android.app.Activity;
import compat.ActivityReference;

// Stand-in for core-splashscreen's ViewImpl31 (API 31 and above).
public class f_2 extends ActivityReference {
    public f_2(Activity activity) {
        super(activity);
    }
}
