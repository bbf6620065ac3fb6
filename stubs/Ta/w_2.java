package Ta;

// Stand-in for kotlin-reflect's (deserialized) TypeAliasDescriptor: m1() the expanded type.
public class w_2 implements fa.S_2 {
    private final Va.w_2 expanded;

    public w_2(Va.w_2 expanded) {
        this.expanded = expanded;
    }

    public Va.w_2 m1() {
        return expanded;
    }
}
