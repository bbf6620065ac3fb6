package b0;

import android.net.Uri;
import android.os.Bundle;

// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat: p() sets flags, l() the link Uri.
public interface c_2 {
    f_2 build();

    void p(int flags);

    void l(Uri uri);

    void setExtras(Bundle extras);
}
