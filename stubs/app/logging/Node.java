package app.logging;

// Stand-in for a library node that SwitchTask files into a NodeRegistry slot.
public class Node {
}
