// Stand-in for Q_2: a media session's remote user info.
package N1;

public final class Q_2 {
    public final String packageName;

    public Q_2(String packageName) {
        this.packageName = packageName;
    }
}
