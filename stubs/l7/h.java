// Stand-in for h: hands a messaging intent to the app's messaging service (b).
package l7;

import android.content.Context;
import android.content.Intent;

public final class h {
    private final Context context;

    public h(Context context) {
        this.context = context;
    }

    public void b(Intent intent) {
        context.startService(intent.setPackage(context.getPackageName()));
    }
}
