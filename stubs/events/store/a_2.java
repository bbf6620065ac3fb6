// Stand-in for a_2: the JavaScript arguments of an expo function call as its body takes them (b; they arrive converted here).
package events.store;

public final class a_2 {
    public static Object b(g_2 function, Object[] args, r8.a_2 appContext) {
        return args;
    }
}
