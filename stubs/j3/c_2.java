// Stand-in for c_2: a buffered disk cache (g = its staging area, e = write an image to disk).
package j3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class c_2 {
    public final n_2 g = new n_2();
    public final Map<m2.a_2, byte[]> disk = new ConcurrentHashMap<>();

    public void e(m2.a_2 key, q3.i image) {
        disk.put(key, image.bytes().clone());
    }
}
