// Stand-in for u0_2: a callback given the push SDK's event allow-list (null when there is none).
package app.notification;

public interface u0_2 {
    void e(q9.k_2 allowList);
}
