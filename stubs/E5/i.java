// Stand-in for i: the owner of a lazily built shared HTTP client (a = the client).
package E5;

public final class i {
    public volatile Object a;
}
