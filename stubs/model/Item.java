// Stand-in for the push SDK's campaign impression: a message id and how often it was shown.
package model;

public final class Item {
    public final String id;
    public long count;

    public Item(String id, long count) {
        this.id = id;
        this.count = count;
    }
}
