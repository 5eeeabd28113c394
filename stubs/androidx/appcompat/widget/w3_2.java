package androidx.appcompat.widget;

/** Stand-in for a shrunk library name: Toolbar.OnMenuItemClickListener. */
public interface w3_2 extends Toolbar.OnMenuItemClickListener {
}
