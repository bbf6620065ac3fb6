package app.notification;

import common.Arguments;
import java.util.LinkedHashMap;

// Stand-in for the push SDK's request parameters (also f0_2): names and values in the order put.
public class QueryParams extends LinkedHashMap<String, String> {
    public final Arguments arguments;

    public QueryParams(Arguments arguments) {
        this.arguments = arguments;
    }
}
