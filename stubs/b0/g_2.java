// Stand-in for g_2: a transport schedule callback (a = told of the outcome: null once scheduled, else the failure).
package b0;

public interface g_2 {
    void a(Exception error);
}
