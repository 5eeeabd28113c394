/*
 * Handles one sticker's delete, edit and bring-to-front events by updating the activity's
 * textItems list, its sticker frame and its selected-sticker field. At most one sticker stays in
 * edit mode, because onEdit turns off the old selection before turning on the new one.
 */
package app.sticker;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import app.tordarix.StickerActionListener;
import app.tordarix.StickerView;

/**
 * Tells the activity of its sticker's delete, select and bring-to-front; both modes act alike.
 */
public final class StickerEditCallback implements StickerActionListener {
    public final int mode;
    public final AddTextAndStickerActivity activity;
    /**
     * The sticker this callback was built for: delete acts on it, while onEdit and onTop act on
     * the sticker they are given.
     */
    public final StickerView listener;

    public StickerEditCallback(AddTextAndStickerActivity activity, StickerView stickerView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.listener = stickerView;
    }

    @Override
    public void onDeleteClick() {
        activity.textItems.remove(listener);
        activity.stickerFrame.removeView(listener);
        // The selection is cleared only when the deleted sticker was the selected one, so later
        // code does not act on a removed view.
        if (activity.stickerView == listener) {
            activity.stickerView = null;
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {
        if (activity.stickerView != null) {
            activity.stickerView.setInEdit(false);
        }
        activity.stickerView = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public void onTop(StickerView stickerView) {
        // Removing and then adding moves the sticker to the end of textItems; a sticker that was
        // not in the list is simply appended, without a duplicate.
        activity.textItems.remove(stickerView);
        activity.textItems.add(stickerView);
    }
}
