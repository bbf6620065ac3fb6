// Stand-in for g_2: a messaging intent service (b = handle an intent).
package l7;

import android.content.Intent;

public abstract class g_2 {
    public abstract void b(Intent intent);
}
