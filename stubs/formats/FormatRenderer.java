// Stand-in for media3's subtitle extractor over a parser.
package formats;

import renderer.Renderer;

public final class FormatRenderer implements Renderer {
    public final Object parser;
    public final Object format;

    public FormatRenderer(Object parser, Object format) {
        this.parser = parser;
        this.format = format;
    }
}
