package menu;

import android.view.MenuItem;

/** Stand-in for a library name: appcompat's MenuBuilder.Callback. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
