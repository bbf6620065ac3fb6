// Stand-in for the push SDK's date helper: the current time.
package clock;

import java.util.Date;

public final class Clock {
    public static Date now() {
        return new Date();
    }
}
