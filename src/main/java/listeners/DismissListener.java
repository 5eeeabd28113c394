package listeners;

import android.content.DialogInterface;

/** Negative buttons of EyeActivity's back dialogs: they only close the dialog. */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
