package arrays;

import java.util.List;

// Stand-in for a JavaScript array wrapper of the Expo bridge: length() its element count.
public class JsArrayWrapper {
    private final List<?> elements;

    public JsArrayWrapper(List<?> elements) {
        this.elements = elements;
    }

    public int length() {
        return elements.size();
    }
}
