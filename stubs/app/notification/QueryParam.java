package app.notification;

// Stand-in for the push SDK's request parameter.
public class QueryParam {
    public final String name;
    public final String value;

    public QueryParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
