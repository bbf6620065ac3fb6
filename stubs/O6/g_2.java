// Stand-in for g_2: a Firebase app (a = check it is not deleted; b = its name; e = its persistence key).
package O6;

public final class g_2 {
    public final String b;
    public volatile boolean deleted;

    public g_2(String name) {
        this.b = name;
    }

    public void a() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }

    public String e() {
        return android.util.Base64.encodeToString(b.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }
}
