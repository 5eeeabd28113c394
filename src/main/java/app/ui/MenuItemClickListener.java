package app.ui;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** Menu item click listeners of several callers, told apart by kind. */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 1:
                // ToolbarActionBar: a toolbar item goes to the window callback as an options-panel item.
                return ((ToolbarActionBar) target).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            default:
                return false;
        }
    }
}
