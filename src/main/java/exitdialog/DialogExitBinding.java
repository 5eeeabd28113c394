/*
 * Holds the exit dialog layout's root and the views found in it, so callers reach the cancel and
 * exit buttons as fields. The constructor stores each view as given.
 */
package exitdialog;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/** View binding of dialog_exit: its root and buttons. */
public final class DialogExitBinding {
    public final LinearLayout rootView;
    public final LinearLayout layout;
    public final AppCompatButton cancel;
    public final AppCompatButton exit;
    public final RelativeLayout l1;

    public DialogExitBinding(LinearLayout rootView, LinearLayout layout, AppCompatButton cancel,
                             AppCompatButton exit, RelativeLayout l1) {
        this.rootView = rootView;
        this.layout = layout;
        this.cancel = cancel;
        this.exit = exit;
        this.l1 = l1;
    }
}
