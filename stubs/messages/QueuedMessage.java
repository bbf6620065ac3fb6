package messages;

// Stand-in for a library queued message.
public class QueuedMessage {
}
