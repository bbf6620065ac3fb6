package app.logging;

// Stand-in for the library holder of SwitchTask op 4: a controller and the guard it runs under; DispatchTask's
// connection takes the next sequence number of its futures from it, and keeps its session and player commands there.
public class ControllerInfo {
    public Object controller;
    public Object guard;
    public PlayerCommands commands;
    public app.media.SessionExtras playerCommands;
    private int sequence;

    public synchronized int nextSequenceNumber() {
        return sequence++;
    }
}
