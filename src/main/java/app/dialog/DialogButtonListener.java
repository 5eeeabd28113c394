package app.dialog;

import android.content.DialogInterface;

/** Dialog button listeners of several screens, told apart by kind. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                break;
            case 2:
                // the eye mode dialog: which is 0 left, 1 right, 2 both
                ((app.eyecolor.ui.ResultScreenFragment) target).eyeSelection = which;
                app.eyecolor.ui.ResultScreenFragment.overlayView.setEyeMode(which + 1);
                dialog.dismiss();
                break;
        }
    }
}
