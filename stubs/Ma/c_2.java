package Ma;

import android.util.Log;
import ca.PrimitiveType;
import java.util.EnumMap;
import java.util.Map;

// Stand-in for kotlin-reflect's JvmPrimitiveType: c() its descriptor, L by primitive type, a(n) reports a null where one is not allowed.
public enum c_2 {
    BOOLEAN("Z"), CHAR("C"), BYTE("B"), SHORT("S"), INT("I"), FLOAT("F"), LONG("J"), DOUBLE("D");

    public static final Map<PrimitiveType, c_2> L = new EnumMap<>(PrimitiveType.class);

    static {
        for (c_2 type : values()) {
            L.put(PrimitiveType.valueOf(type.name()), type);
        }
    }

    private final String desc;

    c_2(String desc) {
        this.desc = desc;
    }

    public String c() {
        return desc;
    }

    public static void a(int argument) {
        Log.w("JvmPrimitiveType", "null where a value is required (" + argument + ")");
    }
}
