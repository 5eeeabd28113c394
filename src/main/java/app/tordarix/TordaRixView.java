/*
 * A custom View that combines a source image with two lens overlays and shows the result panned
 * and scaled. The constructor fits the image to the view. onDraw needs both overlay bitmaps and
 * canvases, so setFirstOverlay and setSecondOverlay must run before the first draw. Each draw
 * first copies the source into an offscreen composite. It then paints the current lens texture
 * into each overlay with SRC_IN, stamps the overlays picked by the mode flags onto the composite
 * at the current opacity, and finally draws the composite scaled about a movable centre. A
 * one-finger drag moves that centre, while multi-finger events go to a ScaleGestureDetector.
 */
package app.tordarix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

public final class TordaRixView extends View implements View.OnTouchListener {
    /**
     * Carries the opacity used when the overlays are stamped onto the composite.
     */
    public final Paint alphaPaint;
    /**
     * The point in view pixels where the composite's midpoint is drawn and about which it is
     * scaled. Dragging keeps it within 0..viewWidth and 0..viewHeight.
     */
    public float centerX;
    public float centerY;
    public float deltaX;
    /**
     * A mutable copy made by setFirstOverlay that is painted over on every draw. Where the lens
     * covers it, its colour is replaced and only its alpha survives as a mask.
     */
    public Bitmap firstOverlayBitmap;
    public Canvas firstOverlayCanvas;
    /**
     * The overlay's centre in composite-image pixels, not view pixels, because it is drawn onto
     * imageCanvas.
     */
    public float firstOverlayX;
    public float firstOverlayY;
    /**
     * The mode flags start with both overlays shown. Each valid setEyeMode call leaves exactly one
     * flag true.
     */
    public boolean isModeBoth;
    public boolean isModeOne;
    public boolean isModeTwo;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * The texture drawn into both overlays. It starts from eye_1 and setSelectedLens replaces it.
     */
    public Bitmap lensBitmap;
    public final Paint lensPaint;
    public final ScaleGestureDetector scaleDetector;
    public Bitmap secondOverlayBitmap;
    public Canvas secondOverlayCanvas;
    public float secondOverlayX;
    public float secondOverlayY;
    /**
     * Redrawn into the composite on every frame, so overlays from the previous frame never pile
     * up.
     */
    public final Bitmap sourceBitmap;
    public Bitmap image;
    public final Canvas imageCanvas;
    public float scaleFactor;
    /**
     * A Paint alpha value in the range 0..255. It starts at 0, so the overlays stay invisible
     * until setOpacity is called.
     */
    public int opacity;
    public final int viewHeight;
    public final int viewWidth;

    public TordaRixView(Context context, int viewWidth, int viewHeight, Bitmap fetchedImage) {
        super(context);
        float fitScale;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.eye_1);
        this.lensBitmap = decodeResource;
        Paint paint = new Paint();
        this.lensPaint = paint;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.alphaPaint = new Paint();
        // The composite has the same size as the source, so the overlay positions line up with
        // source pixels.
        Bitmap createBitmap = Bitmap.createBitmap(fetchedImage.getWidth(), fetchedImage.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(fetchedImag… Bitmap.Config.ARGB_8888)");
        this.image = createBitmap;
        this.imageCanvas = new Canvas(this.image);
        this.scaleFactor = 1.0f;
        this.isModeBoth = true;
        this.sourceBitmap = fetchedImage;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 1));
        setOnTouchListener(this);
        // The composite starts centred in the view.
        this.centerX = this.viewWidth * 0.5f;
        this.centerY = this.viewHeight * 0.5f;
        // Fit the longer side of the image into the view
        if (this.image.getWidth() >= this.image.getHeight()) {
            // For example, a 2000×1500 image in a 1000-wide view gives 1000 / 2000 = 0.5. A
            // portrait image uses the view height instead.
            fitScale = ((this.viewWidth * 1.0f) / this.image.getWidth()) * 1.0f;
        } else {
            fitScale = ((this.viewHeight * 1.0f) / this.image.getHeight()) * 1.0f;
        }
        this.scaleFactor = fitScale;
        // A scale of 0 occurs when the matching view dimension is 0. Falling back to 1 keeps the
        // image visible and its touch bounds non-empty.
        if (fitScale == 0.0f) {
            this.scaleFactor = 1.0f;
        }
    }

    public final Bitmap getImage() {
        return this.image;
    }

    public final float getScaleFactor1() {
        return this.scaleFactor;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The alpha is applied at draw time, so setOpacity only needs to invalidate.
        this.alphaPaint.setAlpha(this.opacity);
        // Clears the composite fully so nothing from the last frame remains under the new source
        // copy.
        this.imageCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Bitmap bitmap = this.sourceBitmap;
        // A missing or recycled source is skipped, and the overlays are then drawn over
        // transparency.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.imageCanvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, (Paint) null);
        }
        // Paint the lens texture into the first overlay, scaled to the overlay width
        Bitmap bitmap1 = this.firstOverlayBitmap;
        Intrinsics.checkNotNull(bitmap1);
        float width = bitmap1.getWidth() * 1.0f;
        Bitmap lens1 = this.lensBitmap;
        Intrinsics.checkNotNull(lens1);
        // The lens is scaled to match the overlay's width. A 200-wide overlay and a 400-wide lens
        // give 0.5, and the height uses the same factor.
        float firstLensScale = width / lens1.getWidth() * 1.0f;
        Canvas canvas1 = this.firstOverlayCanvas;
        Intrinsics.checkNotNull(canvas1);
        canvas1.save();
        Canvas canvas2 = this.firstOverlayCanvas;
        Intrinsics.checkNotNull(canvas2);
        Bitmap pivotBitmap1 = this.firstOverlayBitmap;
        Intrinsics.checkNotNull(pivotBitmap1);
        float pivotX1 = pivotBitmap1.getWidth() * 0.5f;
        Bitmap pivotBitmap2 = this.firstOverlayBitmap;
        Intrinsics.checkNotNull(pivotBitmap2);
        // Scaling about the overlay's centre, then drawing the lens centred at its own size, keeps
        // the scaled lens centred on the overlay.
        canvas2.scale(firstLensScale, firstLensScale, pivotX1, pivotBitmap2.getHeight() * 0.5f);
        Canvas canvas3 = this.firstOverlayCanvas;
        Intrinsics.checkNotNull(canvas3);
        Bitmap bitmap2 = this.lensBitmap;
        Intrinsics.checkNotNull(bitmap2);
        Bitmap bitmap3 = this.firstOverlayBitmap;
        Intrinsics.checkNotNull(bitmap3);
        float width3 = (bitmap3.getWidth() * 0.5f) - bitmap2.getWidth() * 0.5f;
        Bitmap bitmap4 = this.firstOverlayBitmap;
        Intrinsics.checkNotNull(bitmap4);
        float height = (bitmap4.getHeight() * 0.5f) - bitmap2.getHeight() * 0.5f;
        Paint paint2 = this.lensPaint;
        // SRC_IN keeps the lens colour only where the overlay already has alpha, so the overlay's
        // shape clips the lens.
        canvas3.drawBitmap(bitmap2, width3, height, paint2);
        Canvas canvas4 = this.firstOverlayCanvas;
        Intrinsics.checkNotNull(canvas4);
        // The overlay canvas lives across frames, so the scale must be undone or it would compound
        // on the next draw.
        canvas4.restore();
        // Same for the second overlay
        Bitmap secondBitmap = this.secondOverlayBitmap;
        Intrinsics.checkNotNull(secondBitmap);
        float width4 = secondBitmap.getWidth() * 1.0f;
        Bitmap lens2 = this.lensBitmap;
        Intrinsics.checkNotNull(lens2);
        float secondLensScale = width4 / lens2.getWidth() * 1.0f;
        Canvas secondCanvas = this.secondOverlayCanvas;
        Intrinsics.checkNotNull(secondCanvas);
        secondCanvas.save();
        Canvas canvas5 = this.secondOverlayCanvas;
        Intrinsics.checkNotNull(canvas5);
        Bitmap pivotBitmap3 = this.secondOverlayBitmap;
        Intrinsics.checkNotNull(pivotBitmap3);
        float pivotX2 = pivotBitmap3.getWidth() * 0.5f;
        Bitmap pivotBitmap4 = this.secondOverlayBitmap;
        Intrinsics.checkNotNull(pivotBitmap4);
        canvas5.scale(secondLensScale, secondLensScale, pivotX2, pivotBitmap4.getHeight() * 0.5f);
        Canvas canvas6 = this.secondOverlayCanvas;
        Intrinsics.checkNotNull(canvas6);
        Bitmap bitmap5 = this.lensBitmap;
        Intrinsics.checkNotNull(bitmap5);
        Bitmap bitmap6 = this.secondOverlayBitmap;
        Intrinsics.checkNotNull(bitmap6);
        float width6 = (bitmap6.getWidth() * 0.5f) - bitmap5.getWidth() * 0.5f;
        Bitmap bitmap7 = this.secondOverlayBitmap;
        Intrinsics.checkNotNull(bitmap7);
        float height2 = (bitmap7.getHeight() * 0.5f) - bitmap5.getHeight() * 0.5f;
        Paint paint3 = this.lensPaint;
        canvas6.drawBitmap(bitmap5, width6, height2, paint3);
        Canvas canvas7 = this.secondOverlayCanvas;
        Intrinsics.checkNotNull(canvas7);
        canvas7.restore();
        // Overlays are placed by their centre. A 100-wide overlay at x = 300 is drawn from x =
        // 250.
        if (this.isModeOne || this.isModeBoth) {
            Canvas canvas8 = this.imageCanvas;
            Bitmap bitmap8 = this.firstOverlayBitmap;
            Intrinsics.checkNotNull(bitmap8);
            float f11 = this.firstOverlayX;
            Bitmap bitmap9 = this.firstOverlayBitmap;
            Intrinsics.checkNotNull(bitmap9);
            float width7 = f11 - (bitmap9.getWidth() * 0.5f);
            float f12 = this.firstOverlayY;
            Bitmap bitmap10 = this.firstOverlayBitmap;
            Intrinsics.checkNotNull(bitmap10);
            canvas8.drawBitmap(bitmap8, width7, f12 - (bitmap10.getHeight() * 0.5f), this.alphaPaint);
        }
        // The second overlay is shown in mode 2 or in both mode.
        if (this.isModeTwo || this.isModeBoth) {
            Canvas canvas9 = this.imageCanvas;
            Bitmap bitmap11 = this.secondOverlayBitmap;
            Intrinsics.checkNotNull(bitmap11);
            float f13 = this.secondOverlayX;
            Bitmap bitmap12 = this.secondOverlayBitmap;
            Intrinsics.checkNotNull(bitmap12);
            float width8 = f13 - (bitmap12.getWidth() * 0.5f);
            float f14 = this.secondOverlayY;
            Bitmap bitmap13 = this.secondOverlayBitmap;
            Intrinsics.checkNotNull(bitmap13);
            canvas9.drawBitmap(bitmap11, width8, f14 - (bitmap13.getHeight() * 0.5f), this.alphaPaint);
        }
        canvas.save();
        float f15 = this.scaleFactor;
        // Scaling about the centre and then drawing the image centred on it puts the image's
        // midpoint at (centerX, centerY) at scaleFactor times its size.
        canvas.scale(f15, f15, this.centerX, this.centerY);
        Bitmap bitmap14 = this.image;
        canvas.drawBitmap(bitmap14, this.centerX - (bitmap14.getWidth() * 0.5f), this.centerY - (this.image.getHeight() * 0.5f), (Paint) null);
        canvas.restore();
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width follows the parent's spec, but the height is always the viewHeight given to
        // the constructor.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), this.viewHeight);
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean handled = true;
        // A single pointer drags the image, and two or more pointers pinch-scale it.
        if (event.getPointerCount() == 1) {
            int action = event.getAction();
            // Other single-pointer actions than down and move are ignored but still reported as
            // handled.
            if (action != MotionEvent.ACTION_DOWN) {
                // The delta is taken from the last recorded point, which ACTION_DOWN sets only
                // when the touch lands on the image.
                if (action == MotionEvent.ACTION_MOVE) {
                    this.deltaX = event.getX() - this.lastTouchX;
                    float deltaY = event.getY() - this.lastTouchY;
                    // The centre is in view pixels, so it follows the finger whatever the scale:
                    // a 40 px move shifts it by 40 px.
                    float newCenterX = this.deltaX + this.centerX;
                    this.centerX = newCenterX;
                    float newCenterY = deltaY + this.centerY;
                    this.centerY = newCenterY;
                    // Keep the image centre inside the view bounds
                    this.centerX = newCenterX < 0.0f || newCenterX > this.viewWidth ? !(newCenterX > 0.0f) ? 0 : this.viewWidth : newCenterX;
                    this.centerY = newCenterY < 0.0f || newCenterY > this.viewHeight ? newCenterY > 0.0f ? this.viewHeight : 0 : newCenterY;
                    this.lastTouchX = event.getX();
                    this.lastTouchY = event.getY();
                    invalidate();
                }
            } else {
                float touchX = event.getX();
                float touchY = event.getY();
                // The on-screen bounds of the scaled image. A 2000×1500 image at scale 0.5 centred
                // at (500, 400) spans x 0..1000 and y 25..775.
                float width = this.centerX - ((this.image.getWidth() * 0.5f) * this.scaleFactor);
                float height = this.centerY - ((this.image.getHeight() * 0.5f) * this.scaleFactor);
                float width2 = (this.image.getWidth() * this.scaleFactor) + width;
                float height2 = (this.image.getHeight() * this.scaleFactor) + height;
                // Only start a drag when the touch lands on the scaled image
                if (!(touchX < width) && !(touchX > width2) && !(touchY < height) && !(touchY > height2)) {
                    this.lastTouchX = touchX;
                    this.lastTouchY = touchY;
                } else {
                    // A down outside the image returns false, so the view does not claim that
                    // gesture.
                    handled = false;
                }
            }
            return handled;
        }
        // Multi-pointer events are always reported as handled.
        this.scaleDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Mode 1 shows only the first overlay, 2 only the second, and 3 both. Any other value leaves
     * the flags unchanged but still redraws.
     */
    public final void setEyeMode(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    this.isModeOne = false;
                    this.isModeTwo = false;
                    this.isModeBoth = true;
                }
            } else {
                this.isModeOne = false;
                this.isModeTwo = true;
                this.isModeBoth = false;
            }
        } else {
            this.isModeOne = true;
            this.isModeTwo = false;
            this.isModeBoth = false;
        }
        invalidate();
    }

    public final void setFirstOverlay(Bitmap overlayBitmap, float posX, float posY) {
        // A Canvas needs a mutable bitmap and the lens is painted into this one, so a mutable
        // ARGB_8888 copy is used and the caller's bitmap stays as it was.
        this.firstOverlayBitmap = overlayBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.firstOverlayX = posX;
        this.firstOverlayY = posY;
        Bitmap bitmap = this.firstOverlayBitmap;
        Intrinsics.checkNotNull(bitmap);
        this.firstOverlayCanvas = new Canvas(bitmap);
        invalidate();
    }

    public final void setImage(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<set-?>");
        this.image = bitmap;
    }

    public final void setOpacity(int opacityValue) {
        this.opacity = opacityValue;
        invalidate();
    }

    /**
     * No invalidate is called here, so the new scale shows on the next redraw.
     */
    public final void setScaleFactor1(float factor) {
        this.scaleFactor = factor;
    }

    public final void setSecondOverlay(Bitmap overlayBitmap, float posX, float posY) {
        this.secondOverlayBitmap = overlayBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.secondOverlayX = posX;
        this.secondOverlayY = posY;
        Bitmap bitmap = this.secondOverlayBitmap;
        Intrinsics.checkNotNull(bitmap);
        this.secondOverlayCanvas = new Canvas(bitmap);
        invalidate();
    }

    public final void setSelectedLens(int resId) {
        Bitmap bitmap = this.lensBitmap;
        Intrinsics.checkNotNull(bitmap);
        // The old lens pixels are freed before the new lens is decoded. This throws if the lens is
        // already null.
        bitmap.recycle();
        this.lensBitmap = null;
        this.lensBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }
}
