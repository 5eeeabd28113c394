package colortools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.ColorPickerView;

/** Stand-in for the colour picker library's slider base (library not on Maven Central). */
public abstract class Slider extends View {
    public ColorPickerView picker;
    protected int color = Color.WHITE;
    protected float value = 1f;
    private boolean showBorder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Slider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        value = valueOf(color);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    protected abstract float valueOf(int color);

    protected abstract int colorAt(float value);

    protected abstract void apply(float value);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        value = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        if (picker != null) {
            apply(value);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 32f;
        for (int i = 0; i < 32; i++) {
            paint.setColor(colorAt(i / 31f));
            canvas.drawRect(i * w, 0, (i + 1) * w, getHeight(), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(value * getWidth(), getHeight() / 2f, getHeight() / 3f, paint);
        if (showBorder) {
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
