package query;

import app.notification.QueryParser;

// Stand-in for the token a QueryParser builds: the bounds and value of the parser's current pair.
public final class QueryToken {
    public final int start;
    public final int separator;
    public final int end;
    public final String value;

    public QueryToken(QueryParser parser) {
        this.start = parser.start;
        this.separator = parser.separator;
        this.end = parser.end;
        this.value = parser.value;
    }
}
