// Stand-in for g_2: a transport schedule callback.
package b0;

public interface g_2 {
}
