// Stand-in for MeasurementLogger: the measurement SDK's logger with its error and info channels.
package app.measurement;

import android.util.Log;

public final class MeasurementLogger {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel infoLog = new Channel(Log.INFO);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
