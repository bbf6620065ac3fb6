package audio;

import expo.modules.audio.Metadata;

// Stand-in for a library metadata listener.
public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
