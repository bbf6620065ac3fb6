package app.logging;

import java.util.HashMap;

// Stand-in for a library registry that keeps one slot per node.
public class NodeRegistry {
    public final HashMap<Node, Slot> slots = new HashMap<>();

    public Slot slotFor(Node node) {
        return slots.computeIfAbsent(node, k -> new Slot());
    }

    public static final class Slot {
        public Node node;
    }
}
