// Stand-in for the push SDK's list of campaign impressions.
package model;

import java.util.ArrayList;
import java.util.List;

public final class ItemBatch {
    public List items = new ArrayList();

    public ItemBatch(int kind) {
    }
}
