/*
 * Reports overflow menu mode changes of a ToolbarActionBar to its window callback, chosen by kind.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Menu builder callbacks of several callers, told apart by kind. */
public final class MenuBuilderCallback implements MenuBuilder.Callback {
    /**
     * Same value as AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, the feature id the window
     * callback is given for the toolbar's menu.
     */
    private static final int FEATURE_SUPPORT_ACTION_BAR = 108;
    public final int kind;
    public final Object target;

    public MenuBuilderCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Items are not handled here. Returning false lets the menu go on with its own handling.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (kind) {
            case 1:
                // ToolbarActionBar: the window callback hears the overflow menu close, or open once prepared.
                ToolbarActionBar actionBar = (ToolbarActionBar) target;
                if (actionBar.toolbarWrapper.isOverflowMenuShowing()) {
                    actionBar.windowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
                } else if (actionBar.windowCallback.onPreparePanel(0, null, menu)) {
                    actionBar.windowCallback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, menu);
                }
                break;
        }
    }
}
