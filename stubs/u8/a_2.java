// Stand-in for a_2: folds a new tracked event into the stored ones.
package u8;

import java.util.ArrayList;
import java.util.List;

public interface a_2 {
    ArrayList collapseEvents(List events);
}
