package N7;

import android.util.Log;
import Va.A_2;
import Va.O_2;
import Va.Z_2;
import Va.w_2;
import ca.BuiltInClass;
import java.util.ArrayList;
import java.util.List;

// Stand-in for t_2, one name for two helpers: the transport runtime's logging (p = its tag for a name; h = a debug
// line with one argument), and kotlin-reflect's FunctionTypesKt: t isSuspendFunctionType, q the value parameter types,
// o the receiver type, m the context receiver types, f createFunctionType.
public final class t_2 {
    /** A function class descriptor (kotlin.FunctionN or kotlin.coroutines.SuspendFunctionN) with or without a receiver. */
    public static final class FunctionClass extends BuiltInClass {
        final boolean suspend;
        final boolean receiver;

        public FunctionClass(int arity, boolean suspend, boolean receiver) {
            super(suspend ? "kotlin.coroutines" : "kotlin", (suspend ? "SuspendFunction" : "Function") + arity);
            this.suspend = suspend;
            this.receiver = receiver;
        }
    }

    private static FunctionClass function(w_2 type) {
        Object descriptor = type.d0().n();
        return descriptor instanceof FunctionClass ? (FunctionClass) descriptor : null;
    }

    public static boolean t(w_2 type) {
        FunctionClass function = function(type);
        return function != null && function.suspend;
    }

    public static List<O_2> q(w_2 type) {
        List<O_2> arguments = type.Y();
        int from = function(type).receiver ? 1 : 0;
        return new ArrayList<>(arguments.subList(from, arguments.size() - 1));
    }

    public static w_2 o(w_2 type) {
        return function(type).receiver ? type.Y().get(0).b() : null;
    }

    public static List<w_2> m(w_2 type) {
        return new ArrayList<>();
    }

    public static A_2 f(Object builtIns, List<Object> annotations, w_2 receiver, List<w_2> contextReceivers,
            List<?> parameters, w_2 returnType, boolean suspend) {
        List<O_2> arguments = new ArrayList<>();
        for (w_2 context : contextReceivers) {
            arguments.add(new O_2(Z_2.INVARIANT, context));
        }
        if (receiver != null) {
            arguments.add(new O_2(Z_2.INVARIANT, receiver));
        }
        for (Object parameter : parameters) {
            arguments.add(new O_2(Z_2.INVARIANT, (w_2) parameter));
        }
        arguments.add(new O_2(Z_2.INVARIANT, returnType));
        FunctionClass function = new FunctionClass(arguments.size() - 1, suspend, receiver != null);
        return new A_2(annotations, function, arguments, false);
    }

    public static String p(String name) {
        return "TRuntime." + name;
    }

    public static void h(String name, String format, Object argument) {
        String tag = p(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, argument));
        }
    }
}
