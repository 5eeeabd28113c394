/*
 * Runs work that callers post for later, chosen by kind. Kind 1 rebuilds a ToolbarActionBar's
 * menu, and kind 13 hides the soft keyboard for a view.
 */
package app.ui;

/** Runnables that callers post to run later, told apart by kind. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // ToolbarActionBar's menu invalidation: the window callback fills the menu again.
                ToolbarActionBar actionBar = (ToolbarActionBar) target;
                android.view.Menu menu = actionBar.ensureMenu();
                menu.clear();
                // If either callback returns false, the menu is cleared again, so it shows empty
                // rather than half-filled. The prepare call runs only when creation succeeds.
                if (!actionBar.windowCallback.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu)
                        || !actionBar.windowCallback.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu)) {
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
