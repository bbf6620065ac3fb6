/*
 * Defers a SongPlayer static call with the captured tag, raw string, fresh flag and arrival time.
 * The constructor that was used fixes the opcode, and the opcode in turn decides how the payload
 * is read.
 */
package ro.miledex.frecventa.auto;

import org.json.JSONObject;

public final class SongPlayTask implements Runnable {
    public final Object payload;
    public final String raw;
    public final int tag;
    public final boolean fresh;
    public final long arrived;
    public final SongPlayer player;
    public final int opcode;

    /**
     * Sets opcode 0, which posts a finished song result, and the payload holds the JSONObject.
     */
    public SongPlayTask(int tag, SongPlayer player, JSONObject payload, String raw, boolean fresh, long arrived) {
        this.opcode = 0;
        this.tag = tag;
        this.player = player;
        this.payload = payload;
        this.raw = raw;
        this.fresh = fresh;
        this.arrived = arrived;
    }

    /**
     * Sets opcode 1, which starts an asynchronous lookup. The payload holds the boxed station id.
     */
    public SongPlayTask(SongPlayer player, Integer stationId, String raw, int tag, boolean fresh, long arrived) {
        this.opcode = 1;
        this.player = player;
        this.payload = stationId;
        this.raw = raw;
        this.tag = tag;
        this.fresh = fresh;
        this.arrived = arrived;
    }

    @Override
    public final void run() {
        // Each constructor sets both the opcode and the payload type, so the cast in each branch
        // matches the payload it receives.
        switch (this.opcode) {
            case 0:
                SongPlayer.postSongResult(this.tag, this.player, (JSONObject) this.payload, this.raw, this.fresh, this.arrived);
                return;
            default:
                SongPlayer.lookupSongAsync(this.player, (Integer) this.payload, this.raw, this.tag, this.fresh, this.arrived);
        }
    }
}
