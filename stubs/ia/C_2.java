package ia;

// Stand-in for kotlin-reflect's PackageFragmentDescriptorImpl: C its package name.
public class C_2 implements fa.F_2 {
    public final Ea.FqName C;

    public C_2(String packageName) {
        this.C = new Ea.FqName(packageName);
    }
}
