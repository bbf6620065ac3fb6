// Stand-in for t1_2: a session player task (its body runs as K1_2.f).
package M1;

public final class t1_2 {
}
