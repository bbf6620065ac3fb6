// Stand-in for the push SDK's in-app display callbacks.
package options;

public final class DisplayOptions {
}
