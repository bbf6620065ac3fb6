// Stand-in for t_2: an emoji config from a font request (b = its metadata loader).
package V1;

public final class t_2 {
    public final Object b;

    public t_2(Object metadataLoader) {
        this.b = metadataLoader;
    }
}
