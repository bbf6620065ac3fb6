package app.logging;

// Stand-in for the library holder of SwitchTask op 4: a controller and the guard it runs under.
public class ControllerInfo {
    public Object controller;
    public Object guard;
}
