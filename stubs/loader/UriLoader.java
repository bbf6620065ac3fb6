package loader;

import android.net.Uri;

// Stand-in for a library loader that loads a Uri once its pending flag is cleared.
public abstract class UriLoader {
    public boolean pending;

    public abstract void load(Uri uri);
}
