/*
 * Runs one of two actions chosen by mode on a target of the type that mode expects. Mode 0 takes
 * the sticker activity's selected sticker out of edit mode, then starts an ExportTask on the
 * activity. Any other mode copies the result screen's overlay image into EyeActivity's static
 * sourceBitmap, opens AddTextAndStickerActivity and finishes the current activity.
 */
package app.sticker;

import android.content.Intent;
import android.graphics.Bitmap;

import app.callback.ActionListener;
import app.eyecolor.ui.ResultScreenFragment;
import app.tordarix.StickerView;
import app.task.ExportTask;

import com.app.eyecolorchanger.ui.activities.eye.EyeActivity;
import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

public final class ActionCallback implements ActionListener {
    public final int mode;
    /**
     * Must be an AddTextAndStickerActivity for mode 0 and a ResultScreenFragment otherwise, or the
     * cast in run throws ClassCastException.
     */
    public final Object target;

    public ActionCallback(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                AddTextAndStickerActivity addTextAndStickerActivity = (AddTextAndStickerActivity) obj;
                StickerView stickerView = addTextAndStickerActivity.stickerView;
                // No sticker may be selected; then the export starts directly.
                if (stickerView != null) {
                    stickerView.setInEdit(false);
                }
                new ExportTask(addTextAndStickerActivity, 1).execute(new Void[0]);
                return;
            default:
                Bitmap previousBitmap = EyeActivity.sourceBitmap;
                // Assigned before startActivity, so the image is already in the shared field when
                // the next screen reads it.
                EyeActivity.sourceBitmap = ResultScreenFragment.overlayView.getImage();
                ResultScreenFragment resultScreenFragment = (ResultScreenFragment) obj;
                resultScreenFragment.startActivity(new Intent(resultScreenFragment.getActivity(), AddTextAndStickerActivity.class));
                // Finishing the host activity takes the result screen off the back stack, so Back
                // does not return to it.
                resultScreenFragment.requireActivity().finish();
                return;
        }
    }
}
