/*
 * Applies seek bar progress as it changes, whether or not the user moved the bar, because fromUser
 * is ignored. Mode 0 stores a text size on the sticker activity and applies it to its main text
 * view. Other modes pass the progress to the result screen's static overlay view as opacity.
 * Starting and stopping tracking do nothing.
 */
package app.sticker;

import android.widget.SeekBar;
import android.widget.TextView;

import app.eyecolor.ui.ResultScreenFragment;
import app.tordarix.TordaRixView;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // 0 sets the text size of the sticker screen, other values set the lens opacity.
    public final int mode;
    /**
     * Cast to AddTextAndStickerActivity in mode 0; unused otherwise, since the overlay comes from
     * a static field.
     */
    public final Object target;

    public SeekBarListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                AddTextAndStickerActivity addTextAndStickerActivity = (AddTextAndStickerActivity) obj;
                // Offset by 30, so progress 0 gives size 30 and progress 20 gives 50;
                // TextView.setTextSize(float) reads the value in sp.
                addTextAndStickerActivity.textSize = progress + 30;
                TextView textView = addTextAndStickerActivity.mainTextView;
                textView.setTextSize(addTextAndStickerActivity.textSize);
                return;
            default:
                // Progress above 255 is dropped, so the opacity stays in 0..255; at 300 the
                // opacity is left as it was.
                if (progress <= 255) {
                    TordaRixView tordaRixView = ResultScreenFragment.overlayView;
                    tordaRixView.setOpacity(progress);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
