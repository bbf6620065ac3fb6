package widget;

import android.content.Context;
import android.widget.ListView;

// Stand-in for appcompat's DropDownListView: its pending hover resolver.
public class DropDownList extends ListView {
    public Object hoverResolver;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
