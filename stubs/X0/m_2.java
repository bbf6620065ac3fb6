// Stand-in for m_2: a text track's info (renderer, group and index in it, parameters, support, preferred languages).
package X0;

import androidx.media3.common.TrackGroup;

public final class m_2 {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final j_2 parameters;
    public final int support;
    public final String audioLanguage;
    public final String captioningLanguage;

    public m_2(int rendererIndex, TrackGroup group, int trackIndex, j_2 parameters, int support, String audioLanguage, String captioningLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.audioLanguage = audioLanguage;
        this.captioningLanguage = captioningLanguage;
    }
}
