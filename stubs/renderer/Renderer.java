// Stand-in for media3's Extractor.
package renderer;

public interface Renderer {
}
