// Stand-in for media3's ExtractorsFactory.
package renderer;

public interface RendererFactory {
    Renderer[] createRenderers();
}
