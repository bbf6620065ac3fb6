// Stand-in for media3's media source factory: its subtitle parser factory.
package source;

import common.Format;

public final class RendererProvider {
    public final DecoderFactory decoderFactory;

    public RendererProvider(DecoderFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }

    public interface DecoderFactory {
        boolean supportsFormat(Format format);
        Object createDecoder(Format format);
    }
}
