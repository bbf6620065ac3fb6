// Stand-in for media3's Consumer.
package functions;

public interface Consumer {
    void accept(Object value);
}
