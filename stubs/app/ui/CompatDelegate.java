package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

import tasks.ActionBarBase;

/**
 * Stand-in for a library name: appcompat's AppCompatDelegateImpl, its action bar and action mode
 * state.
 */
public class CompatDelegate {
    public Context context;
    public ActionBarBase actionBar;
    public ActionBarContextView actionModeView;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public PopupWindow actionModePopup;
    public ViewGroup subDecor;

    /** The action bar is set by the owner of the window's toolbar; nothing to build here. */
    public void initActionBar() {
    }

    public Context getActionBarContext() {
        return context;
    }
}
