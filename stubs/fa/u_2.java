package fa;

import java.util.List;

// Stand-in for kotlin-reflect's FunctionDescriptor.CopyBuilder: setters return the builder; build_2() builds.
public interface u_2 {
    u_2 C();
    u_2 h();
    u_2 n();
    u_2 o();
    u_2 q();
    u_2 v();
    u_2 x();
    u_2 s(ga.h additionalAnnotations);
    u_2 g(int kind);
    u_2 a(Ea.e_2 name);
    u_2 k(z_2 substitution);
    u_2 A(l_2 owner);
    u_2 b(List parameters);
    u_2 t(Va.w_2 type);
    u_2 y(p_2 visibility);
    u_2 z(ia.u_2 substitution);
    v_2 build_2();
}
