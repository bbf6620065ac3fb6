// Stand-in for media3's MediaLoadData (also named U0.z_2): the loaded format, its selection reason and track type.
package source;

import common.Format;

public final class Chunk {
    public final Format format;
    public final int selectionReason;
    public final int trackType;

    public Chunk(Format format, int selectionReason, int trackType) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.trackType = trackType;
    }
}
