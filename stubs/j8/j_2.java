package j8;

import filesystem.bridge.Z_2;
import java.io.Serializable;

// Stand-in for expo-file-system's picker input: B is the picker type.
public class j_2 implements Serializable {
    public Z_2 B;
}
