package B9;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Stand-in for Kotlin's CollectionsKt: h0 is last, l0 a list with one more element at its end.
public final class o_2 {
    public static Object h0(List<?> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    public static List<Object> l0(Object element, Collection<?> list) {
        List<Object> result = new ArrayList<>(list);
        result.add(element);
        return result;
    }
}
