// Stand-in for Guava's immutable list of command buttons.
package collect;

import java.util.ArrayList;
import java.util.Collection;

public final class CommandList extends ArrayList<Object> {
    public CommandList(Collection<?> buttons) {
        super(buttons);
    }
}
