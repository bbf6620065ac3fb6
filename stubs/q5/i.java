// Stand-in for i: a transport context (a = backend name, b = extras, c = priority).
package q5;

import com.google.android.datatransport.Priority;

public final class i {
    public final String a;
    public final byte[] b;
    public final Priority c;

    public i(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }
}
