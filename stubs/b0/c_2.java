package b0;

import android.net.Uri;
import android.os.Bundle;

// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat.
public interface c_2 {
    /**
     * Lacks the library's setClip and setSource methods.
     */
    f_2 build();

    void setFlags(int flags);

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);
}
