// Stand-in for l_2: an expo synchronous function (g = its return type, whose a converts the result; h = its body).
package events.store;

import kotlin.jvm.functions.Function1;

public final class l_2 extends g_2 {
    public final ReturnType g;
    public final Function1<Object, Object> h;

    public l_2(String name, ReturnType returnType, Function1<Object, Object> body) {
        super(name);
        this.g = returnType;
        this.h = body;
    }

    public static final class ReturnType {
        public final Converter a;

        public ReturnType(Converter converter) {
            this.a = converter;
        }
    }

    public interface Converter {
        Object d(Object value);
    }
}
