package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewCompat;

import graphics.ArrowDrawable;
import tasks.ActionBarBase;

import java.util.ArrayList;

/**
 * Action bar backed by a Toolbar. All display state goes through toolbarWrapper, and ensureMenu
 * attaches the menu callbacks only on first use.
 */
public final class ToolbarActionBar extends ActionBarBase {
    public boolean titleSet;
    public final CallbackDelegate menuCallbackDelegate;
    public boolean menuCreated;
    public boolean menuVisible;
    public final Window.Callback windowCallback;
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final ArrayList menuVisibilityListeners = new ArrayList();
    /**
     * One instance is kept so that removeCallbacks can cancel the exact runnable posted earlier.
     */
    public final DeferredAction menuInvalidator = new DeferredAction(1, this);

    public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, AppWindowCallback appWindowCallback) {
        super(0);
        MenuItemClickListener menuItemListener = new MenuItemClickListener(1, this);
        // getClass() acts as a null check: a null toolbar throws NullPointerException before any
        // state is set.
        toolbar.getClass();
        toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        appWindowCallback.getClass();
        this.windowCallback = appWindowCallback;
        toolbarWrapper.setWindowCallback(appWindowCallback);
        toolbar.setOnMenuItemClickListener(menuItemListener);
        // Same guard as setWindowTitle: the constructor title is stored only while g is false.
        // The title reaches the Toolbar only when bit 8 of the display options is set.
        // Otherwise it is only stored in h.
        toolbarWrapper.setWindowTitle(charSequence);
        this.menuCallbackDelegate = new CallbackDelegate(1, this);
    }

    @Override // tasks.ActionBarBase
    public final boolean openOptionsMenu() {
        // Returns false when no menu view or presenter exists yet. It returns true only when the
        // presenter call itself returns true.
        return toolbarWrapper.showOverflowMenu();
    }

    @Override // tasks.ActionBarBase
    public final void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override // tasks.ActionBarBase
    public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // Bit 4 is cleared and set again only for true; every other bit is kept, e.g. 0b1010
        // becomes 0b1110 for true and stays 0b1010 for false.
        toolbarWrapper.setDisplayOptions((toolbarWrapper.getDisplayOptions() & ~ActionBar.DISPLAY_HOME_AS_UP) | (showHomeAsUp ? ActionBar.DISPLAY_HOME_AS_UP : 0));
    }

    @Override // tasks.ActionBarBase
    public final void setHomeActionContentDescription(int i) {
        toolbarWrapper.setNavigationContentDescription(i);
    }

    @Override // tasks.ActionBarBase
    public final void setHomeAsUpIndicator(ArrowDrawable indicator) {
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // The indicator is stored before the bit check, so it is kept even while bit 4 is off.
        // With bit 4 set, a null indicator falls back to o. With bit 4 clear, the navigation icon
        // is removed.
        toolbarWrapper.setNavigationIcon(indicator);
    }

    @Override // tasks.ActionBarBase
    public final void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override // tasks.ActionBarBase
    public final void setTitle(CharSequence charSequence) {
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // g is set first, so later setWindowTitle calls return early and cannot replace this
        // title.
        toolbarWrapper.setTitle(charSequence);
    }

    @Override // tasks.ActionBarBase
    public final void setWindowTitle(CharSequence charSequence) {
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // An explicit title from setTitle always wins over the window title.
        toolbarWrapper.setWindowTitle(charSequence);
    }

    /**
     * The callbacks are installed once, guarded by menuCreated, on both the toolbar fields and the
     * menu view if it already exists. The menu is returned on every call.
     */
    public final Menu ensureMenu() {
        if (!menuCreated) {
            MenuPresenterCallback actionMenuCallback = new MenuPresenterCallback(this);
            MenuBuilderCallback menuBuilderCallback = new MenuBuilderCallback(1, this);
            toolbarWrapper.setMenuCallbacks(actionMenuCallback, menuBuilderCallback);
            menuCreated = true;
        }
        return toolbarWrapper.getMenu();
    }

    @Override // tasks.ActionBarBase
    public final boolean closeOptionsMenu() {
        return toolbarWrapper.hideOverflowMenu();
    }

    @Override // tasks.ActionBarBase
    public final boolean collapseActionView() {
        // Returns true whenever an expanded item exists, after collapsing it, and false when
        // nothing is expanded.
        if (toolbarWrapper.hasExpandedActionView()) {
            toolbarWrapper.collapseActionView();
            return true;
        }
        return false;
    }

    @Override // tasks.ActionBarBase
    public final void dispatchMenuVisibilityChanged(boolean visible) {
        // Repeated values are ignored, so only real visibility changes go further.
        if (visible == this.menuVisible) {
            return;
        }
        this.menuVisible = visible;
        if (menuVisibilityListeners.size() > 0) {
            androidx.activity.result.d_2.y(menuVisibilityListeners.get(0));
            throw null;
        }
    }

    @Override // tasks.ActionBarBase
    public final int getDisplayOptions() {
        return toolbarWrapper.getDisplayOptions();
    }

    @Override // tasks.ActionBarBase
    public final Context getThemedContext() {
        return toolbarWrapper.getContext();
    }

    @Override // tasks.ActionBarBase
    public final boolean invalidateOptionsMenu() {
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // Any pending post is removed before posting again, so at most one invalidation is queued
        // however often this is called.
        toolbarWrapper.getViewGroup().removeCallbacks(menuInvalidator);
        ViewCompat.postOnAnimation(toolbarWrapper.getViewGroup(), menuInvalidator);
        return true;
    }

    @Override // tasks.ActionBarBase
    public final void onConfigurationChanged() {
    }

    @Override // tasks.ActionBarBase
    public final void onDestroy() {
        // Drops a queued menuInvalidator so it cannot run after destruction.
        toolbarWrapper.getViewGroup().removeCallbacks(menuInvalidator);
    }

    @Override // tasks.ActionBarBase
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu menuEnsureMenu = ensureMenu();
        if (menuEnsureMenu != null) {
            // A null event uses the virtual keyboard's device id. Qwerty mode is on unless the
            // keyboard is numeric.
            menuEnsureMenu.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : KeyCharacterMap.VIRTUAL_KEYBOARD).getKeyboardType() != KeyCharacterMap.NUMERIC);
            return menuEnsureMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    @Override // tasks.ActionBarBase
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // The menu opens on key release only. Both down and up are reported as consumed.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            openOptionsMenu();
        }
        return true;
    }
}
