package x5;

/** Stand-in for a shrunk name of androidx.viewbinding's ViewBindings: the one class is app.util.ViewBindingHelper. */
public final class w_2 extends app.util.ViewBindingHelper {
    private w_2() {
    }
}
