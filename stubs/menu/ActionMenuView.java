package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for appcompat's ActionMenuView under its shrunk member names: E is the menu builder
 * callback and J the item click listener it was given.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public MenuCallback E;
    public OnMenuItemClickListener J;

    public ActionMenuView(Context context) {
        super(context);
    }

    public void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuCallback menuCallback) {
        E = menuCallback;
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
        J = listener;
    }
}
