package Y5;

// Stand-in for measurement's main service: D is its logger; g() checks a component is initialised.
public class k0_2 {
    public P_2 D;

    public static void g(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
