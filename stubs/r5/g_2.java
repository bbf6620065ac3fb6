// Stand-in for g_2: a transport backend.
package r5;

public interface g_2 {
}
