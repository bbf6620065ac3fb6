// Stand-in for media3's DrmInitData: the DRM schemes a format carries.
package common;

import java.util.UUID;

public final class DrmInitData {
    public final SchemeData[] schemes;
    public final int schemeCount;

    /**
     * Keeps the UUIDs in the given order, where media3 sorts its scheme data by UUID.
     */
    public DrmInitData(UUID... uuids) {
        schemes = new SchemeData[uuids.length];
        for (int i = 0; i < uuids.length; i++) {
            schemes[i] = new SchemeData(uuids[i]);
        }
        schemeCount = uuids.length;
    }

    public static final class SchemeData {
        public final UUID uuid;

        public SchemeData(UUID uuid) {
            this.uuid = uuid;
        }
    }
}
