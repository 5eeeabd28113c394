package colortools;

import android.content.Context;
import android.graphics.Color;

/** Stand-in for the colour picker library's alpha slider (m4.b_2; not on Maven Central). */
public class AlphaSlider extends Slider {
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int colorAt(float value) {
        return (Math.round(value * 255) << 24) | (color & 0xFFFFFF);
    }

    @Override
    protected void apply(float value) {
        picker.setAlphaValue(value);
    }
}
