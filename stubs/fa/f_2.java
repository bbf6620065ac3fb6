package fa;

// Stand-in for kotlin-reflect's ClassDescriptor: p() its kind, m_4() its container, a() its original, its name.
public interface f_2 {
    g_2 p();

    Object m_4();

    f_2 a();

    Ea.e_2 getName();
}
