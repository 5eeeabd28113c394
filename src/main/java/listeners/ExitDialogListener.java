package listeners;

import android.content.DialogInterface;
import android.view.View;

import com.app.eyecolorchanger.ui.activities.eye.EyeActivity;

/** Positive buttons of EyeActivity's back dialogs: 0 leaves the face detection screen for the result screen, 1 leaves the editor. */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final EyeActivity activity;
    public final int mode;

    public ExitDialogListener(EyeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            activity.faceDetectionFrame.setVisibility(View.GONE);
            activity.fragmentsFrame.setVisibility(View.VISIBLE);
        } else {
            activity.finish();
        }
    }
}
