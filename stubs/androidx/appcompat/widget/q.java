package androidx.appcompat.widget;

/** Stand-in for a shrunk library name: ActionMenuView.OnMenuItemClickListener. */
public interface q extends ActionMenuView.OnMenuItemClickListener {
}
