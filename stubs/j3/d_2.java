package j3;

// Stand-in for Fresco's CountingMemoryCache.Entry: b is its value reference (z() is get()).
public class d_2 {
    public final Ref b;

    public d_2(Object value) {
        this.b = new Ref(value);
    }

    public static final class Ref {
        final Object value;

        Ref(Object value) {
            this.value = value;
        }

        public Object z() {
            return value;
        }
    }
}
