/*
 * Draws one sticker bitmap and edits it through a single Matrix that maps bitmap coordinates to
 * view coordinates. The bitmap is centred once when the view has a size. corners maps the bitmap's
 * outline through the matrix, and both drawing and touch handling work on those mapped points. On
 * each press the touch handler picks a mode: a handle action, dragging, or scale and rotation
 * around the centre. Later moves then apply that mode to the matrix.
 */
package app.tordarix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the photo, the size of its frame: draws its bitmap under a matrix, and in edit
 * mode a frame with handles: delete (top left), bring to front (top right), rotate and scale
 * (bottom right). A drag on the sticker moves it; touches beside it pass through.
 */
public class StickerView extends View {
    /**
     * The bitmap's whole placement lives here, including position, scale and rotation.
     */
    final Matrix matrix = new Matrix();
    boolean inEdit;
    Bitmap bitmap;
    /**
     * Stops onSizeChanged from re-centring a sticker the user has already moved. setBitmap clears
     * it.
     */
    private boolean placed;
    private StickerActionListener listener;
    /**
     * 0 is idle, 1 is dragging the body, and 2 is rotating and scaling from the bottom-right
     * handle.
     */
    private int mode;
    /**
     * lastX and lastY hold the previous touch, in view coordinates.
     */
    private float lastX;
    private float lastY;
    private final float handle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public StickerView(Context context) {
        super(context);
        // The handle radius is 14 dp in pixels, which is 28 px at density 2. Hit tests accept
        // touches within 1.5 times that, which is 42 px.
        handle = 14 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(handle);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        matrix.reset();
        placed = false;
        // The call centres the new bitmap at once if the view already has a size. With width 0 it
        // waits for the real onSizeChanged.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        invalidate();
    }

    public void setOperationListener(StickerActionListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!placed && bitmap != null && w > 0) {
            // Example: a 100 px bitmap in a 300 px wide view is moved 100 px right.
            matrix.setTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    // Corners top left, top right, bottom right, bottom left as x, y pairs.
    private float[] corners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        // mapPoints overwrites the array in place, so the result is in view coordinates.
        matrix.mapPoints(points);
        return points;
    }

    private boolean near(float x, float y, float[] c, int i) {
        return Math.hypot(x - c[i], y - c[i + 1]) <= handle * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float[] c = corners();
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) {
            return;
        }
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            // The modulo closes the outline: at i = 6 the last corner is joined back to the first.
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        }
        drawHandle(canvas, c[0], c[1], Color.RED, "X");
        drawHandle(canvas, c[2], c[3], Color.BLUE, "T");
        drawHandle(canvas, c[4], c[5], 0xFF008000, "R");
    }

    private void drawHandle(Canvas canvas, float x, float y, int color, String word) {
        paint.setColor(color);
        canvas.drawCircle(x, y, handle, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(word, x, y + handle / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] c = corners();
        float x = event.getX();
        float y = event.getY();
        // The midpoint of the top-left and bottom-right corners is the sticker's centre under any
        // rotation.
        float cx = (c[0] + c[4]) / 2;
        float cy = (c[1] + c[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Delete and bring-to-front act once on the press and consume it, so no drag mode
                // is started.
                if (inEdit && near(x, y, c, 0)) {
                    listener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, c, 2)) {
                    bringToFront();
                    listener.onTop(this);
                    return true;
                }
                // The touch is mapped back into bitmap space, so the inside test works whether or
                // not the sticker is rotated or scaled.
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] p = {x, y};
                inverse.mapPoints(p);
                if (inEdit && near(x, y, c, 4)) {
                    mode = 2;
                } else if (p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight()) {
                    mode = 1;
                } else {
                    // A press outside the sticker returns false, so the rest of that gesture goes
                    // to views underneath.
                    return false;
                }
                listener.onEdit(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2) {
                    // Scale is the ratio of the finger's distances from the centre: 150 px now
                    // over 100 px before gives 1.5. The max with 1 keeps a touch right on the
                    // centre from dividing by zero.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.max(1, Math.hypot(lastX - cx, lastY - cy)));
                    matrix.postScale(scale, scale, cx, cy);
                    // The rotation is the change in the finger's angle around the same centre, so
                    // the handle follows the finger.
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx)), cx, cy);
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the current drag or transform.
                mode = 0;
        }
        // This also runs on the press, so the first move measures from the press point.
        lastX = x;
        lastY = y;
        return true;
    }
}
