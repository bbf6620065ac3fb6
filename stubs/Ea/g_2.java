package Ea;

// Stand-in for kotlin-reflect's SpecialNames: c is the safe identifier for a class with no name.
public final class g_2 {
    public static final e_2 c = new e_2("no_name_in_PSI_3d19d79d_1ba9_4cd0_b7f5_b46aa3cd5d40");
}
