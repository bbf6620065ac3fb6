// Stand-in for d_2: comparators chosen by kind (19 = tracked events by actionDate, oldest first).
package A1;

import java.util.Comparator;
import org.json.JSONObject;

public final class d_2 implements Comparator<Object> {
    final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((JSONObject) a).optLong("actionDate"), ((JSONObject) b).optLong("actionDate"));
    }
}
