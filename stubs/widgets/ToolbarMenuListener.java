package widgets;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

/** Stand-in for a library name: the Toolbar's listener on its ActionMenuView's item clicks. */
public class ToolbarMenuListener implements ActionMenuView.OnMenuItemClickListener {
    public final Object toolbar;

    public ToolbarMenuListener(Object toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        menu.Toolbar bar = (menu.Toolbar) toolbar;
        return bar.R != null && bar.R.onMenuItemClick(item);
    }
}
