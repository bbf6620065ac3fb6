package j8;

import filesystem.bridge.m_2;
import java.util.List;

// Stand-in for expo-file-system's successful picker result.
public class l_2 extends m_2 {
    public final List paths;

    public l_2(List paths) {
        this.paths = paths;
    }
}
