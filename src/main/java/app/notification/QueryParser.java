/*
 * Splits a query string into key/value pairs, and builds a query token from a parser's own fields.
 * parse walks the string one '&'-delimited segment at a time, using start, end and separator on a
 * throwaway parser as cursors. build requires end to be no later than separator before handing the
 * parser to the token.
 */
package app.notification;

import com.google.common.base.Preconditions;
import common.Arguments;
import query.QueryToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class QueryParser {
    public String value;
    public int start;
    public int end;
    public int separator;

    public QueryParser(int capacity) {
        this.start = capacity;
    }

    public QueryParser() {
    }

    /**
     * Splits an '&'-separated query string into key/value pairs; values are URL-decoded, keys are not.
     */
    public static QueryParams parse(String url) {
        if (url == null) {
            return null;
        }

        QueryParser parser = new QueryParser();
        // -1 means "before the first segment", so the first start is 0 rather than end + 1.
        parser.end = -1;

        QueryParams params = new QueryParams((Arguments) null);

        int length = url.length();
        while (parser.end != length) {
            parser.start = parser.end == -1 ? 0 : parser.end + 1;
            int ampersand = url.indexOf('&', parser.start);
            parser.end = ampersand == -1 ? length : ampersand;
            // Empty segments, as in "a&&b" or after a trailing '&', are skipped; continue is fine
            // because end has already moved forward.
            if (parser.end <= parser.start) {
                continue;
            }

            parser.separator = url.indexOf('=', parser.start);
            // An '=' past this segment belongs to a later pair, so the key spans the whole
            // segment: "a&b=1" gives key "a" with a null value.
            if (parser.separator == -1 || parser.separator > parser.end) {
                parser.separator = parser.end;
            }
            parser.value = null;

            String k = url.substring(parser.start, parser.separator);
            String v = null;
            if (parser.value != null) {
                v = parser.value;
            } else if (parser.separator == parser.end) {
                v = null;
            } else {
                try {
                    parser.value = URLDecoder.decode(url.substring(parser.separator + 1, parser.end), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java runtime must support, so this branch does not
                    // occur in practice.
                    throw new Error(e);
                }
                v = parser.value;
            }
            params.put(k, v);
        }

        return params;
    }

    public QueryToken build() {
        Preconditions.checkArgument(this.end <= this.separator);
        return new QueryToken(this);
    }
}
