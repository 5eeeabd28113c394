package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ExpandedActionViewMenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import graphics.ArrowDrawable;
import menu.MenuEntry;
import tasks.ActionBarBase;
import viewsupport.ViewAnimations;
import viewsupport.ViewSupport;

import java.util.ArrayList;
import java.util.WeakHashMap;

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
    public final androidx.activity.j_2 hideRunnable = new androidx.activity.j_2(1, this);

    public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, AppWindowCallback appWindowCallback) {
        super(0);
        MenuItemClickListener menuItemListener = new MenuItemClickListener(1, this);
        // getClass() acts as a null check: a null toolbar throws NullPointerException before any
        // state is set.
        toolbar.getClass();
        toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        appWindowCallback.getClass();
        this.windowCallback = appWindowCallback;
        toolbarWrapper.k = appWindowCallback;
        toolbar.setOnMenuItemClickListener(menuItemListener);
        // Same guard as setWindowTitle: the constructor title is stored only while g is false.
        if (!toolbarWrapper.g) {
            toolbarWrapper.h = charSequence;
            // The title reaches the Toolbar only when bit 8 of the display options is set.
            // Otherwise it is only stored in h.
            if ((toolbarWrapper.b & 8) != 0) {
                toolbar.setTitle(charSequence);
                if (toolbarWrapper.g) {
                    ViewSupport.setPaneTitle(toolbar.getRootView(), charSequence);
                }
            }
        }
        this.menuCallbackDelegate = new CallbackDelegate(1, this);
    }

    @Override // tasks.ActionBarBase
    public final boolean openOptionsMenu() {
        // Returns false when no menu view or presenter exists yet. It returns true only when the
        // presenter call itself returns true.
        ActionMenuView actionMenuView = toolbarWrapper.a.j;
        boolean shown = false;
        if (actionMenuView != null) {
            ActionMenuPresenter presenter = actionMenuView.C;
            if (presenter != null && presenter.o()) {
                shown = true;
            }
        }
        return shown;
    }

    @Override // tasks.ActionBarBase
    public final void setShowHideAnimationEnabled(boolean bl2) {
    }

    @Override // tasks.ActionBarBase
    public final void setDisplayHomeAsUpEnabled(boolean bl2) {
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // -5 clears bit 4 and "| 4" sets it again, so bit 4 always ends up on and every other bit
        // is kept, e.g. 0b1010 becomes 0b1110.
        toolbarWrapper.b((toolbarWrapper.b & -5) | 4);
    }

    @Override // tasks.ActionBarBase
    public final void setHomeActionContentDescription(int i) {
        toolbarWrapper.c(i);
    }

    @Override // tasks.ActionBarBase
    public final void setHomeAsUpIndicator(ArrowDrawable indicator) {
        Drawable drawable = indicator;
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // The indicator is stored before the bit check, so it is kept even while bit 4 is off.
        toolbarWrapper.f = indicator;
        // With bit 4 set, a null indicator falls back to o. With bit 4 clear, the navigation icon
        // is removed.
        if ((toolbarWrapper.b & 4) != 0) {
            if (indicator == null) {
                drawable = toolbarWrapper.o;
            }
        } else {
            indicator = null;
            drawable = null;
        }
        toolbarWrapper.a.setNavigationIcon(drawable);
    }

    @Override // tasks.ActionBarBase
    public final void setDefaultDisplayHomeAsUpEnabled(boolean bl2) {
    }

    @Override // tasks.ActionBarBase
    public final void setTitle(CharSequence charSequence) {
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // g is set first, so later setWindowTitle calls return early and cannot replace this
        // title.
        toolbarWrapper.g = true;
        toolbarWrapper.h = charSequence;
        if ((toolbarWrapper.b & 8) != 0) {
            Toolbar toolbar = toolbarWrapper.a;
            toolbar.setTitle(charSequence);
            if (toolbarWrapper.g) {
                ViewSupport.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    @Override // tasks.ActionBarBase
    public final void setWindowTitle(CharSequence charSequence) {
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // An explicit title from setTitle always wins over the window title.
        if (toolbarWrapper.g) {
            return;
        }
        toolbarWrapper.h = charSequence;
        if ((toolbarWrapper.b & 8) != 0) {
            Toolbar toolbar = toolbarWrapper.a;
            toolbar.setTitle(charSequence);
            if (toolbarWrapper.g) {
                ViewSupport.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    /**
     * The callbacks are installed once, guarded by menuCreated, on both the toolbar fields and the
     * menu view if it already exists. The menu is returned on every call.
     */
    public final Menu ensureMenu() {
        if (!menuCreated) {
            MenuPresenterCallback actionMenuCallback = new MenuPresenterCallback(this);
            MenuBuilderCallback menuBuilderCallback = new MenuBuilderCallback(1, this);
            Toolbar toolbar = toolbarWrapper.a;
            toolbar.W = actionMenuCallback;
            toolbar.a0 = menuBuilderCallback;
            ActionMenuView actionMenuView = toolbar.j;
            if (actionMenuView != null) {
                actionMenuView.D = actionMenuCallback;
                actionMenuView.E = menuBuilderCallback;
            }
            menuCreated = true;
        }
        return toolbarWrapper.a.getMenu();
    }

    @Override // tasks.ActionBarBase
    public final boolean closeOptionsMenu() {
        ActionMenuView actionMenuView = toolbarWrapper.a.j;
        boolean hidden = false;
        if (actionMenuView != null) {
            ActionMenuPresenter presenter = actionMenuView.C;
            if (presenter != null && presenter.e()) {
                hidden = true;
            }
        }
        return hidden;
    }

    @Override // tasks.ActionBarBase
    public final boolean collapseActionView() {
        ExpandedActionViewMenuPresenter expandedActionViewMenuPresenter = toolbarWrapper.a.V;
        // Returns true whenever an expanded item exists, after collapsing it, and false when
        // nothing is expanded.
        if (expandedActionViewMenuPresenter != null && expandedActionViewMenuPresenter.k != null) {
            MenuEntry expandedItem = null;
            if (expandedActionViewMenuPresenter != null) {
                expandedItem = expandedActionViewMenuPresenter.k;
            }
            if (expandedItem != null) {
                expandedItem.collapseActionView();
            }
            return true;
        }
        return false;
    }

    @Override // tasks.ActionBarBase
    public final void dispatchMenuVisibilityChanged(boolean bl2) {
        // Repeated values are ignored, so only real visibility changes go further.
        if (bl2 == this.menuVisible) {
            return;
        }
        this.menuVisible = bl2;
        if (menuVisibilityListeners.size() > 0) {
            androidx.activity.result.d_2.y(menuVisibilityListeners.get(0));
            throw null;
        }
    }

    @Override // tasks.ActionBarBase
    public final int getDisplayOptions() {
        return toolbarWrapper.b;
    }

    @Override // tasks.ActionBarBase
    public final Context getThemedContext() {
        return toolbarWrapper.a();
    }

    @Override // tasks.ActionBarBase
    public final boolean invalidateOptionsMenu() {
        ToolbarWidgetWrapper toolbarWrapper = this.toolbarWrapper;
        // Any pending post is removed before posting again, so at most one hideRunnable is queued
        // however often this is called.
        toolbarWrapper.a.removeCallbacks(hideRunnable);
        Toolbar toolbar = toolbarWrapper.a;
        androidx.activity.j_2 runnable = hideRunnable;
        WeakHashMap viewMap = ViewSupport.viewMap;
        ViewAnimations.postOnAnimation(toolbar, runnable);
        return true;
    }

    @Override // tasks.ActionBarBase
    public final void onConfigurationChanged() {
    }

    @Override // tasks.ActionBarBase
    public final void onDestroy() {
        // Drops a queued hideRunnable so it cannot run after destruction.
        toolbarWrapper.a.removeCallbacks(hideRunnable);
    }

    @Override // tasks.ActionBarBase
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu menuEnsureMenu = ensureMenu();
        if (menuEnsureMenu != null) {
            // A null event uses device id -1 (KeyCharacterMap.VIRTUAL_KEYBOARD). Qwerty mode is on
            // unless the keyboard type is 1 (KeyCharacterMap.NUMERIC).
            menuEnsureMenu.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() != 1);
            return menuEnsureMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    @Override // tasks.ActionBarBase
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the menu opens on key release only. Both down and up
        // are reported as consumed.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }
}
