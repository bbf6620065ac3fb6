package d;

import android.content.Intent;

// Stand-in for androidx.activity's ActivityResult: y the result code, z the data.
public class a_2 {
    public final int y;
    public final Intent z;

    public a_2(int y, Intent z) {
        this.y = y;
        this.z = z;
    }
}
