// Stand-in for media3's MediaControllerHolder: the future of a media controller.
package app.logging;

public final class PendingResult extends app.futures.AbstractTask<Object> {
}
