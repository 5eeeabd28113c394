package app.ui;

/** Stand-in for AppCompatDelegateImpl's action mode popup task: the delegate whose popup it shows. */
public class ActionModePopupTask {
    public final CompatDelegate delegate;

    public ActionModePopupTask(CompatDelegate delegate) {
        this.delegate = delegate;
    }
}
