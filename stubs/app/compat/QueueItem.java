// Stand-in for media3's legacy MediaSessionCompat.QueueItem: a description and its queue id.
package app.compat;

public final class QueueItem {
    public final MediaItemInfo description;
    public final long id;

    public QueueItem(Object item, MediaItemInfo description, long id) {
        this.description = description;
        this.id = id;
    }
}
