package app.ui;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

/** Stand-in for androidx.appcompat's AppCompatDelegateImpl: the action mode state TransitionListener reads. */
public class CompatDelegate {
    public ActionBarContextView actionModeView;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public PopupWindow actionModePopup;
    public ViewGroup subDecor;
}
