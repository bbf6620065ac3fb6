// Stand-in for media3's extractor for subtitles it cannot parse.
package source;

import common.Format;
import renderer.Renderer;

public final class UnsupportedRenderer implements Renderer {
    public final Format format;

    public UnsupportedRenderer(Format format) {
        this.format = format;
    }
}
