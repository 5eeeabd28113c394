package androidx.activity;

/** Runnables of several callers, told apart by kind. */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // ToolbarActionBar's menu invalidation: the window callback fills the menu again.
                app.ui.ToolbarActionBar actionBar = (app.ui.ToolbarActionBar) target;
                android.view.Menu menu = actionBar.ensureMenu();
                menu.clear();
                if (!actionBar.windowCallback.onCreatePanelMenu(0, menu)
                        || !actionBar.windowCallback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
                break;
            }
            case 13:
                android.view.View view = (android.view.View) target;
                ((android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(
                        android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }
}
