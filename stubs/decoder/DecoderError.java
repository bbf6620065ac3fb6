// Stand-in for media3's decoder initialization error: the codec's diagnostic info.
package decoder;

public final class DecoderError extends Exception {
    public final String diagnosticInfo;

    public DecoderError(String diagnosticInfo) {
        this.diagnosticInfo = diagnosticInfo;
    }
}
