// Stand-in for a_2: a cache key.
package m2;

public final class a_2 {
    public final String uri;

    public a_2(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && ((a_2) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
