package l;

import android.view.MenuItem;

// Stand-in for appcompat's MenuBuilder.Callback: i() is onMenuModeChange, r() onMenuItemSelected.
public interface j_2 {
    void i(l_2 menu);

    boolean r(l_2 menu, MenuItem item);
}
