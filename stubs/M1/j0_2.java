// Stand-in for j0_2: the library parameters a controller sends (its extras).
package M1;

import android.os.Bundle;

public final class j0_2 {
    public final Bundle extras;

    public j0_2(Bundle extras) {
        this.extras = extras;
    }
}
