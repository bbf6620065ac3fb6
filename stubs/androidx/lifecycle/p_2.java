// Stand-in for p_2: a lifecycle.
package androidx.lifecycle;

public abstract class p_2 {
}
