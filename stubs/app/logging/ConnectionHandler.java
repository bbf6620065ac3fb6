package app.logging;

import registry.SessionHolder;

// Stand-in for media3's MediaSessionStub: its connected-controllers manager.
public class ConnectionHandler {
    public SessionHolder holder;
}
