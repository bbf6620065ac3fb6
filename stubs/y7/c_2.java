package y7;

import android.content.ClipDescription;
import android.net.Uri;

// Stand-in for androidx.core's InputContentInfoCompat base implementation.
public class c_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    /**
     * The stub ignores kind; androidx.core's constructor takes only the first three arguments.
     */
    public c_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
