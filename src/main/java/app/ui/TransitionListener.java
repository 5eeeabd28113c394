/*
 * Runs the start and end steps of a CompatDelegate's action-mode fade animations, with kind
 * deciding how target is reached: 0 through an ActionModePopupTask, 1 as the CompatDelegate
 * itself, any other value as an ActionModeWrapper's owner. Kinds 0 and 1 leave the view fully
 * opaque when they end. The wrapper kind hides the view, ends the mode and refreshes insets. Every
 * end path detaches the animation's listener and clears fadeAnimation.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import callbacks.AnimationListenerBase;

public final class TransitionListener extends AnimationListenerBase {
    /**
     * Fixes the cast applied to target in both callbacks.
     */
    public final int kind;
    public final Object target;

    public TransitionListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // callbacks.AnimationListenerBase
    public final void onAnimationEnd() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                ActionModePopupTask popupTask = (ActionModePopupTask) obj;
                // Alpha is set to 1 so the view ends fully opaque whatever value the animation
                // left.
                popupTask.delegate.actionModeView.setAlpha(1.0f);
                CompatDelegate popupDelegate = popupTask.delegate;
                // The listener is detached while the field still points at the animation, then the
                // field is cleared.
                popupDelegate.fadeAnimation.setListener(null);
                popupDelegate.fadeAnimation = null;
                break;
            case 1:
                CompatDelegate compatDelegate = (CompatDelegate) obj;
                compatDelegate.actionModeView.setAlpha(1.0f);
                compatDelegate.fadeAnimation.setListener(null);
                compatDelegate.fadeAnimation = null;
                break;
            default:
                ActionModeWrapper actionModeWrapper = (ActionModeWrapper) obj;
                // With a popup the popup is dismissed; otherwise the parent
                // re-requests insets because the view no longer takes space.
                actionModeWrapper.owner.actionModeView.setVisibility(View.GONE);
                CompatDelegate owner = actionModeWrapper.owner;
                PopupWindow popupWindow = owner.actionModePopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (owner.actionModeView.getParent() instanceof View) {
                    View view = (View) owner.actionModeView.getParent();
                    ViewCompat.requestApplyInsets(view);
                }
                // killMode runs after the popup or parent handling. subDecor gets an insets
                // request on every pass through this branch.
                owner.actionModeView.killMode();
                owner.fadeAnimation.setListener(null);
                owner.fadeAnimation = null;
                ViewCompat.requestApplyInsets(owner.subDecor);
                break;
        }
    }

    @Override // callbacks.AnimationListenerBase
    public final void onAnimationStart() {
        // Only kinds 0 and 1 act at start; any other kind does nothing here.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // The view is shown at the start so the fade-in can be seen.
            case 0:
                ((ActionModePopupTask) obj).delegate.actionModeView.setVisibility(View.VISIBLE);
                break;
            case 1:
                CompatDelegate compatDelegate = (CompatDelegate) obj;
                compatDelegate.actionModeView.setVisibility(View.VISIBLE);
                // Only kind 1 also asks the parent to reapply insets once the view is visible.
                if (compatDelegate.actionModeView.getParent() instanceof View) {
                    View view = (View) compatDelegate.actionModeView.getParent();
                    ViewCompat.requestApplyInsets(view);
                    break;
                }
                break;
        }
    }
}
