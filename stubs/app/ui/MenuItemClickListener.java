package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.w3_2;

/** Stand-in for a library name: ToolbarActionBar's menu clicker, handing items to the window callback. */
public class MenuItemClickListener implements w3_2 {
    public final int kind;
    public final Object target;

    public MenuItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((ToolbarActionBar) target).windowCallback.onMenuItemSelected(0, item);
    }
}
