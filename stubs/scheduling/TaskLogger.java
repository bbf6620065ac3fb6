package scheduling;

// Stand-in for OkHttp's TaskLogger: log() and formatDuration().
public final class TaskLogger {
    public static void log(Task task, TaskQueue queue, String message) {
        FetchExecutor.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    public static String formatDuration(long ns) {
        String s = ns <= -999_500_000 ? (ns - 500_000_000) / 1_000_000_000 + " s "
                : ns <= -999_500 ? (ns - 500_000) / 1_000_000 + " ms"
                : ns <= 0 ? (ns - 500) / 1000 + " µs"
                : ns < 999_500 ? (ns + 500) / 1000 + " µs"
                : ns < 999_500_000 ? (ns + 500_000) / 1_000_000 + " ms"
                : (ns + 500_000_000) / 1_000_000_000 + " s ";
        return String.format("%6s", s);
    }
}
