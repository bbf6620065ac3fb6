// Stand-in for n_2: a staging area of images waiting for the disk (o = remove the entry for key and image).
package j3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class n_2 {
    public final Map<m2.a_2, q3.i> staged = new ConcurrentHashMap<>();

    public boolean o(m2.a_2 key, q3.i image) {
        return staged.remove(key, image);
    }
}
