package app.ui;

/** Stand-in for AppCompatDelegateImpl's action mode callback wrapper: the delegate that owns the mode. */
public class ActionModeWrapper {
    public final CompatDelegate owner;

    public ActionModeWrapper(CompatDelegate owner) {
        this.owner = owner;
    }
}
