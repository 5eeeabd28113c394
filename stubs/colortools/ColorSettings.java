package colortools;

import android.content.Context;
import android.graphics.Color;

/** Stand-in for the colour picker library's lightness slider (m4.c_2; not on Maven Central). */
public class ColorSettings extends Slider {
    public ColorSettings(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected int colorAt(float value) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = value;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void apply(float value) {
        picker.setLightness(value);
    }
}
