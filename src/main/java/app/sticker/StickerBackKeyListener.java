package app.sticker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class StickerBackKeyListener implements DialogInterface.OnKeyListener {
    public final /* synthetic */ AddTextAndStickerActivity activity;

    public /* synthetic */ StickerBackKeyListener(AddTextAndStickerActivity addTextAndStickerActivity) {
        this.activity = addTextAndStickerActivity;
    }

    /**
     * Dismisses the text dialog when the back key is released.
     *
     * @param dialogInterface dialogInterface
     * @param keyCode         keyCode
     * @param keyEvent        keyEvent
     * @return Boolean
     */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        AddTextAndStickerActivity addTextAndStickerActivity = activity;
        Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
        // Only a completed, uncanceled back press
        // dismisses the dialog. Other keys and the key-down return false, which leaves them to the
        // dialog's own handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP || keyEvent.isCanceled()) {
            return false;
        }
        Dialog dialog = addTextAndStickerActivity.textDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        // Returning true consumes the release, so the dialog's default back handling does not also
        // run.
        return true;
    }
}
