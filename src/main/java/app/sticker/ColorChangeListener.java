package app.sticker;

import colorpicker.OnColorSelectedListener;

/** The text colour dialog's selection listener; the dialog's ok applies the colour, so nothing happens here. */
public final class ColorChangeListener implements OnColorSelectedListener {
    @Override
    public void onColorSelected(int color) {
    }
}
