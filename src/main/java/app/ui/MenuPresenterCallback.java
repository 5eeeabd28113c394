package app.ui;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** ToolbarActionBar's menu presenter callback: tells the window callback of sub-menus and closed menus. */
public final class MenuPresenterCallback implements MenuPresenter.Callback {
    private static final int FEATURE_SUPPORT_ACTION_BAR = 108;
    public final ToolbarActionBar actionBar;
    private boolean closing;

    public MenuPresenterCallback(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        actionBar.windowCallback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, subMenu);
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Dismissing the popups closes the menu again; that nested call does nothing.
        if (closing) {
            return;
        }
        closing = true;
        actionBar.toolbarWrapper.dismissPopupMenus();
        actionBar.windowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        closing = false;
    }
}
