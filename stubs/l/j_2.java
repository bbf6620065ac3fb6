package l;

import android.view.MenuItem;

// Stand-in for appcompat's MenuBuilder.Callback.
public interface j_2 {
    void onMenuModeChange(l_2 menu);

    boolean onMenuItemSelected(l_2 menu, MenuItem item);
}
