package app.sticker;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import app.tordarix.StickerActionListener;
import app.tordarix.StickerView;

/**
 * Only stores the activity, the sticker view and the mode passed in.
 */
public final class StickerEditCallback implements StickerActionListener {
    public final int mode;
    public final AddTextAndStickerActivity activity;
    public final StickerView listener;

    public StickerEditCallback(AddTextAndStickerActivity activity, StickerView stickerView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.listener = stickerView;
    }
}
