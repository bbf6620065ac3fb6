// Stand-in for G0_2: a controller's callback, the key of its subscriptions.
package M1;

public class G0_2 {
}
