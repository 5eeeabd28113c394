package colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for the colour picker library's wheel renderer (library not on Maven Central): rings
 * of dots, hue by angle and saturation by ring; the flower type grows its dots outwards.
 */
public class ColorWheelRenderer {
    private final boolean flower;

    public ColorWheelRenderer(boolean flower) {
        this.flower = flower;
    }

    public void draw(Canvas canvas, Paint paint, float cx, float cy, float radius, int density, float lightness, int alpha) {
        float step = radius / density;
        for (int ring = 0; ring <= density; ring++) {
            int dots = Math.max(1, ring * 6);
            float size = step / 2f * (flower ? 0.5f + ring / (float) density : 1f);
            for (int dot = 0; dot < dots; dot++) {
                float hue = 360f * dot / dots;
                paint.setColor(Color.HSVToColor(alpha, new float[]{hue, ring / (float) density, lightness}));
                double angle = Math.toRadians(hue);
                canvas.drawCircle(cx + (float) Math.cos(angle) * ring * step, cy + (float) Math.sin(angle) * ring * step, size, paint);
            }
        }
    }
}
