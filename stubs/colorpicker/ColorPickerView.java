package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import colortools.AlphaSlider;
import colortools.ColorSettings;

/**
 * Stand-in for the colour picker library's wheel view (the library is not on Maven Central): hue
 * by angle and saturation by distance from the centre, lightness and alpha from the two sliders.
 */
public class ColorPickerView extends View {
    public final ArrayList<OnColorSelectedListener> colorSelectedListeners = new ArrayList<>();
    public Integer[] initialColors = new Integer[5];
    public int colorSelection;
    private final float[] hsv = {0f, 0f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;
    private int density = 10;
    private boolean showBorder;
    private ColorWheelRenderer renderer;
    private ColorSettings lightnessSlider;
    private AlphaSlider alphaSlider;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(ColorSettings slider) {
        lightnessSlider = slider;
        slider.picker = this;
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.picker = this;
    }

    /**
     * Ignores updateText and leaves the sliders and initialColors alone; the library stores the
     * colour there, hands it to both sliders and, if updateText is true, writes it into its text
     * field.
     */
    public void setColor(int color, boolean updateText) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public Integer[] getAllColors() {
        return initialColors;
    }

    public void setLightness(float value) {
        hsv[2] = value;
        selected(alphaSlider);
    }

    public void setAlphaValue(float value) {
        alpha = Math.round(value * 255);
        selected(lightnessSlider);
    }

    private void selected(colortools.Slider other) {
        int color = getSelectedColor();
        initialColors[colorSelection] = color;
        if (other != null) {
            other.setColor(color);
        }
        for (OnColorSelectedListener listener : colorSelectedListeners) {
            listener.onColorSelected(color);
        }
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 8f;
    }

    /**
     * Every touch action sets a continuous hue and saturation and calls the listeners; the library
     * snaps to the nearest drawn dot and calls selection listeners only when the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        if (lightnessSlider != null) {
            lightnessSlider.setColor(getSelectedColor());
        }
        selected(alphaSlider);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        if (renderer != null) {
            renderer.draw(canvas, paint, cx, cy, radius, density, hsv[2], alpha);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        double angle = Math.toRadians(hsv[0]);
        canvas.drawCircle(cx + (float) Math.cos(angle) * hsv[1] * radius, cy + (float) Math.sin(angle) * hsv[1] * radius, 12f, paint);
        if (showBorder) {
            canvas.drawCircle(cx, cy, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
