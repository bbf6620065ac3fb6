package O8;

import kotlin.jvm.functions.Function0;

// Stand-in for expo-modules-core's TypeDescriptor: a the type info, and a provider of its KType.
public class f_2 {
    public final d_2 a;
    public final Function0<?> kTypeProvider;

    public f_2(d_2 typeInfo, Function0<?> kTypeProvider) {
        this.a = typeInfo;
        this.kTypeProvider = kTypeProvider;
    }
}
