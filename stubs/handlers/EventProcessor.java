package handlers;

import messages.QueuedMessage;

// Stand-in for a library processor of queued messages.
public interface EventProcessor {
    void process(QueuedMessage message);
}
