package Y5;

// Stand-in for measurement's consent sources; y is the character each is written as.
public enum h {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

    public final char y;

    h(char y) {
        this.y = y;
    }
}
