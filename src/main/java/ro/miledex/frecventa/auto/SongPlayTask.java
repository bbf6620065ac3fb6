package ro.miledex.frecventa.auto;

import org.json.JSONObject;

public final class SongPlayTask implements Runnable {
    public final Object payload;
    public final String name;
    public final int index;
    public final boolean flag;
    public final long delayMillis;
    public final SongPlayer player;
    public final int opcode;

    /**
     * Sets opcode 0, which delivers a fetched song result. The payload holds the JSONObject.
     */
    public SongPlayTask(int index, SongPlayer player, JSONObject payload, String name, boolean flag, long delayMillis) {
        this.opcode = 0;
        this.index = index;
        this.player = player;
        this.payload = payload;
        this.name = name;
        this.flag = flag;
        this.delayMillis = delayMillis;
    }

    /**
     * Sets opcode 1, which starts an asynchronous lookup. The payload holds the boxed song id.
     */
    public SongPlayTask(SongPlayer player, Integer songId, String name, int index, boolean flag, long delayMillis) {
        this.opcode = 1;
        this.player = player;
        this.payload = songId;
        this.name = name;
        this.index = index;
        this.flag = flag;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // The payload is cast by opcode, and each constructor sets the matching type. The opcode
        // is only ever 0 or 1.
        switch (this.opcode) {
            case 0:
                {
                    boolean flag = this.flag;
                    long delayMillis = this.delayMillis;
                    SongPlayer.postSongResult(this.index, this.player, (JSONObject) this.payload, this.name, flag, delayMillis);
                    return;
                }
            default:
                {
                    boolean flag2 = this.flag;
                    long delayMillis2 = this.delayMillis;
                    SongPlayer.lookupSongAsync(this.player, (Integer) this.payload, this.name, this.index, flag2, delayMillis2);
                }
        }
    }
}
