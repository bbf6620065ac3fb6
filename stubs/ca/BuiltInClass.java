package ca;

import Ea.e_2;
import Va.L_2;
import fa.f_2;
import fa.g_2;

// Stand-in for a kotlin-reflect class descriptor of a built-in class (kotlin.Any, kotlin.Int, kotlin.FunctionN, ...), with its type constructor.
public class BuiltInClass implements f_2, L_2 {
    private final ia.C_2 container;
    private final e_2 name;

    public BuiltInClass(String packageName, String name) {
        this.container = new ia.C_2(packageName);
        this.name = new e_2(name);
    }

    @Override public g_2 p() { return g_2.CLASS; }
    @Override public Object m_4() { return container; }
    @Override public f_2 a() { return this; }
    @Override public e_2 getName() { return name; }
    @Override public Object n() { return this; }
}
