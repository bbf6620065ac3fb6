// Stand-in for PlaybackState (= M1.P1_2): media3's PlayerWrapper, the session's player, and the track
// parameters, video surface and command set it holds for it.
package app.logging;

import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;
import common.Timeline;
import common.TrackParameters;
import java.util.ArrayList;
import java.util.List;

public final class PlaybackState {
    public final Player player;
    /**
     * Items, current item, timeline and available commands come from these fields, not from the
     * wrapped player as in media3's PlayerWrapper.
     */
    public final List<MediaItem> items = new ArrayList<>();
    public final java.util.Set<Integer> commands = new java.util.HashSet<>();
    public TrackParameters trackSelectionParameters;
    public SurfaceHolder surfaceHolder;
    public int currentIndex;

    public PlaybackState(Player player) {
        this.player = player;
    }

    public void setTrackSelectionParameters(TrackParameters parameters) { trackSelectionParameters = parameters; }
    public void setVideoSurfaceHolder(SurfaceHolder holder) { surfaceHolder = holder; }
    public boolean isCommandAvailable(int command) { return commands.contains(command); }
    public MediaItem getCurrentItem() { return currentIndex < items.size() ? items.get(currentIndex) : null; }
    public Timeline getCurrentTimeline() { return new Timeline(items.toArray(new MediaItem[0])); }
    public void removeMediaItem(int index) { items.remove(index); }
    public app.media.SessionExtras getAvailableCommands() { return new app.media.SessionExtras(commands.toArray(new Integer[0])); }
}
