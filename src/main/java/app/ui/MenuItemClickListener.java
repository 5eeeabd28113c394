package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.w3_2;

/** Menu item click listeners of several callers, told apart by kind. */
public final class MenuItemClickListener implements w3_2 {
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
                return ((ToolbarActionBar) target).windowCallback.onMenuItemSelected(0, item);
            default:
                return false;
        }
    }
}
