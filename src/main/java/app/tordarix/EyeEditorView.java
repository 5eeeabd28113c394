/*
 * Lets the user mark one eye on a bitmap. initEyePoints crops a region around the eye from the
 * source image, scales it to fill the view width, and places a circle and four corner points
 * around it. onDraw shows either the editor (the scaled crop, a green eye circle with a centre dot
 * and a radius handle, and red corner points joined by two lid curves) or, when drawDemo is set,
 * the mask built by getEyeMask. onTouch picks a target on ACTION_DOWN, edits cx/cy, eyeRadius or
 * the points on each ACTION_MOVE, and redraws. cx, cy and eyeRadius are in crop pixels and the
 * points in view pixels, linked by view = getImageLeft()/getImageTop() + crop × sf, and the caller
 * must set image, cx, cy and eyeDistance and then call initEyePoints before the view is drawn or
 * touched.
 */
package app.tordarix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import geometry.CPointF;

public final class EyeEditorView extends View
        implements View.OnTouchListener {

    /**
     * Source image that initEyePoints crops eyeBitmap from.
     */
    public Bitmap image;

    /**
     * View size in pixels; onMeasure reports exactly this size, and all layout math centres on
     * width1 / 2 and height1 / 2.
     */
    public int width1;
    public int height1;

    public Paint redPaint;
    public Paint redFillPaint;
    public Paint greenPaint;

    public Paint greenFillPaint;

    /**
     * Radius in pixels of the green centre dot and the radius handle; the constructor sets it as 8
     * dp and then converts it.
     */
    public int greenRadius;

    public RectF oval;

    /**
     * Corner points in view pixels, placed by initEyePoints as top-left, top-right, bottom-left
     * and bottom-right of the eye circle's bounding square; points 1 and 2 end the upper lid
     * curve, points 3 and 4 the lower one.
     */
    public CPointF point1;
    public CPointF point2;
    public CPointF point3;
    public CPointF point4;

    /**
     * Radius of the red corner dots in pixels; every handle's hit box reaches twice this on each
     * side.
     */
    public int pointRadius;

    public Canvas eyeCanvas;

    /**
     * Crop made by initEyePoints; the image-rectangle getters and onDraw read its size, so it must
     * exist before drawing or touch handling.
     */
    public Bitmap eyeBitmap;

    /**
     * Eye centre: in source-image pixels before initEyePoints, in eyeBitmap pixels afterwards.
     */
    public float cx;
    public float cy;

    /**
     * Eye circle radius in eyeBitmap pixels; multiply by sf for view pixels.
     */
    public float eyeRadius;

    /**
     * View pixels per eyeBitmap pixel (width1 / crop width); it stays 1 until initEyePoints.
     */
    public float sf;

    // 0 = nothing, 1 = eye centre, 2 = radius handle, 3-6 = corner points 1-4
    public int currentTouch;

    /**
     * Latest finger delta in view pixels, kept between move events.
     */
    public float dx;
    public float dy;

    /**
     * Finger position at the last accepted move; each delta is measured from it.
     */
    public float preX;
    public float preY;

    /**
     * Sets the crop scale: the crop is 0.5 × and 0.3 × this wide and high, and the start radius is
     * 0.1 × it.
     */
    public float eyeDistance;

    /**
     * Top-left of the crop in source-image pixels; adding crop coordinates to it gives source
     * coordinates.
     */
    public float imageCx;
    public float imageCy;

    /**
     * Chooses what onDraw shows: the mask preview when true, the editor when false.
     */
    public boolean drawDemo;

    /**
     * Sizes start in dp and become pixels only after the paints are built; sf 1 holds until
     * initEyePoints, which also creates eyeBitmap.
     */
    public EyeEditorView(Context context, int width, int height, Bitmap image) {
        super(context);
        greenRadius = 8;
        oval = new RectF();
        pointRadius = 8;
        sf = 1.0f;
        // The view is its own listener, so every touch it receives reaches onTouch.
        setOnTouchListener(this);
        width1 = width;
        height1 = height;
        this.image = image;
        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setStrokeWidth(10);
        redPaint.setStyle(Paint.Style.STROKE);
        redFillPaint = new Paint();
        redFillPaint.setColor(Color.RED);
        greenPaint = new Paint();
        greenPaint.setColor(Color.GREEN);
        greenPaint.setStrokeWidth(5);
        greenPaint.setStyle(Paint.Style.STROKE);
        greenFillPaint = new Paint();
        greenFillPaint.setColor(Color.GREEN);
        pointRadius = dpToPx(pointRadius);
        greenRadius = dpToPx(greenRadius);
    }

    /**
     * Adds 0.5 before the int cast to round positive values to the nearest pixel: 5 dp at density
     * 2.625 is 13.125 + 0.5, giving 13 px, and 8 dp is 21.0 + 0.5, giving 21 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density
                + 0.5);
    }

    /**
     * Inverts view = imageLeft + x × sf, so the result is in eyeBitmap pixels, not source-image
     * pixels; adding imageCx/imageCy would give the latter.
     */
    public final CPointF toImagePoint(CPointF cPointF) {
        return new CPointF((cPointF.x - getImageLeft()) / sf, (cPointF.y - getImageTop()) / sf);
    }

    // Crops the eye region out of the image and places the four corner points around it.
    public final void initEyePoints() {
        // Needs image, cx and cy (in image pixels) and eyeDistance, and the crop must lie inside
        // the image, since Bitmap.createBitmap throws for a region outside its source. Example:
        // eyeDistance 200 and centre (500, 400) give crop origin (440, 370).
        imageCx = cx - eyeDistance * 0.3f;
        imageCy = cy - eyeDistance * 0.15f;
        // The crop is 100 × 60 in that example; the casts truncate any fractions.
        eyeBitmap = Bitmap.createBitmap(image, (int) (cx - eyeDistance * 0.3f),
                (int) (cy - eyeDistance * 0.15f), (int) (eyeDistance * 0.5f),
                (int) (eyeDistance * 0.3f));
        // The centre is restated in crop pixels, (60, 30) in the example: the same image point as
        // before.
        cx = eyeDistance * 0.3f;
        cy = eyeDistance * 0.15f;
        // With width1 1080, sf = 1080 / 100 = 10.8, so the crop fills the width and getImageLeft
        // is 0; with height1 1920, getImageTop is 960 − 60 × 10.8 / 2 = 636.
        sf = (float) width1 / eyeBitmap.getWidth();
        // Radius 20 crop pixels, which is 216 view pixels in the example.
        eyeRadius = eyeDistance * 0.1f;
        greenPaint.setStrokeWidth(5 / sf);
        // Corners of the square around the circle, in view pixels: centre (648, 960) in the
        // example puts point 1 at (432, 744) and point 4 at (864, 1176).
        CPointF pointF = new CPointF(getImageLeft() + cx * sf - eyeRadius * sf,
                getImageTop() + cy * sf - eyeRadius * sf);
        setPoint1(pointF);
        pointF =
                new CPointF(getImageLeft() + cx * sf + eyeRadius * sf,
                        getImageTop() + cy * sf - eyeRadius * sf);
        setPoint2(pointF);
        pointF = new CPointF(getImageLeft() + cx * sf - eyeRadius * sf,
                getImageTop() + cy * sf + eyeRadius * sf);
        setPoint3(pointF);
        pointF = new CPointF(getImageLeft() + cx * sf + eyeRadius * sf,
                getImageTop() + cy * sf + eyeRadius * sf);
        setPoint4(pointF);
    }

    public final int getCurrentTouch() {
        return currentTouch;
    }

    public final float getCx() {
        return cx;
    }

    public final float getCy() {
        return cy;
    }

    public final boolean getDrawDemo() {
        return drawDemo;
    }

    public final float getDx() {
        return dx;
    }

    public final float getDy() {
        return dy;
    }

    public final Bitmap getEyeBitmap() {
        return eyeBitmap;
    }

    public final Canvas getEyeCanvas() {
        return eyeCanvas;
    }

    public final float getEyeDistance() {
        return eyeDistance;
    }

    // Cuts the eye circle down to the lens shape bounded by the four corner points.
    public final Bitmap getEyeMask() {
        // spread is the 24 view pixels of the drawn lid curves. It is subtracted before the
        // division by sf, so in bitmap pixels the curves bulge by spread / sf.
        float spread = 24.0f;
        // Mask canvas the size of the crop; it starts transparent, and the lens path is painted
        // black onto it.
        Bitmap backgroundBitmap = Bitmap.createBitmap(eyeBitmap.getWidth(), eyeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas backgroundCanvas = new Canvas(backgroundBitmap);

        // The output is a square just enclosing the eye circle; a radius under 0.5 gives size 0,
        // which Bitmap.createBitmap rejects.
        int cropWidth = (int) (eyeRadius * 2);
        int cropHeight = (int) (eyeRadius * 2);
        // From here on eyeBitmap names this local square, not the field read above for the mask
        // size.
        Bitmap eyeBitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        Canvas eyeCanvas = new Canvas(eyeBitmap);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.BLACK);

        Paint greenPainter = new Paint();
        greenPainter.setColor(Color.GREEN);

        // Fills the square with an opaque disc; only its alpha matters, because SRC_IN below keeps
        // the mask's colour.
        eyeCanvas.drawCircle(eyeBitmap.getWidth() * 0.5f, eyeBitmap.getHeight() * 0.5f, eyeBitmap.getWidth() * 0.5f, greenPainter);

        Path maskPath = new Path();
        // Points go from view pixels to crop pixels with (p − imageLeft) / sf, the same inverse as
        // toImagePoint.
        maskPath.moveTo((getPoint1().x - getImageLeft()) / sf, (getPoint1().y - getImageTop()) / sf);
        // The control point sits above the chord midpoint; a quadratic curve reaches half that
        // offset at its middle, which matches the drawn upper lid.
        maskPath.quadTo((((getPoint2().x + getPoint1().x) / 2.0f) - getImageLeft()) / sf,
                ((((getPoint2().y - spread) + getPoint1().y) - spread) / 2.0f - getImageTop()) / sf,
                (getPoint2().x - getImageLeft()) / sf, (getPoint2().y - getImageTop()) / sf);
        // A straight line runs down from point 2 to point 4, the lower curve goes back to point 3,
        // and a line closes the shape at point 1.
        maskPath.lineTo((getPoint4().x - getImageLeft()) / sf, (getPoint4().y - getImageTop()) / sf);
        maskPath.quadTo((((getPoint3().x + getPoint4().x) / 2.0f) - getImageLeft()) / sf,
                (((getPoint3().y + spread + getPoint4().y) + spread) / 2.0f - getImageTop()) / sf,
                (getPoint3().x - getImageLeft()) / sf, (getPoint3().y - getImageTop()) / sf);
        maskPath.lineTo((getPoint1().x - getImageLeft()) / sf, (getPoint1().y - getImageTop()) / sf);

        // The default paint style is fill, so the enclosed lens area becomes opaque black.
        backgroundCanvas.drawPath(maskPath, backgroundPaint);

        Paint cropPaint = new Paint();
        // SRC_IN keeps mask pixels only where the disc is opaque, so the result is black inside
        // both the lens and the circle and transparent elsewhere.
        cropPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // These offsets put crop pixel (cx, cy) at the square's centre: radius 20 and centre (60,
        // 30) give (20 − 60, 20 − 30) = (−40, −10).
        float cropX = eyeBitmap.getWidth() * 0.5f - cx;
        float cropY = eyeBitmap.getHeight() * 0.5f - cy;
        eyeCanvas.drawBitmap(backgroundBitmap, cropX, cropY, cropPaint);

        return eyeBitmap;
    }

    public final float getEyeRadius() {
        return eyeRadius;
    }

    public final Paint getGreenFillPaint() {
        return greenFillPaint;
    }

    public final Paint getGreenPaint() {
        return greenPaint;
    }

    public final int getGreenRadius() {
        return greenRadius;
    }

    public final int getHeight1() {
        return height1;
    }

    public final Bitmap getImage() {
        return image;
    }

    /**
     * Like the other image-edge getters, gives the crop's edge in view pixels after scaling by sf
     * about the view centre; together they form its on-screen rectangle.
     */
    public final float getImageBottom() {
        return (height1 * 0.5f) + (eyeBitmap.getHeight() * sf * 0.5f);
    }

    public final float getImageCx() {
        return imageCx;
    }

    public final float getImageCy() {
        return imageCy;
    }

    public final float getImageLeft() {
        // With width1 1080 and a 100 px wide bitmap, sf is 10.8 and the left edge is 540 - 540 = 0.
        return (width1 * 0.5f) - (eyeBitmap.getWidth() * sf * 0.5f);
    }

    public final float getImageRight() {
        return (width1 * 0.5f) + (eyeBitmap.getWidth() * sf * 0.5f);
    }

    public final float getImageTop() {
        return (height1 * 0.5f) - (eyeBitmap.getHeight() * sf * 0.5f);
    }

    public final RectF getOval() {
        return oval;
    }

    public final CPointF getPoint1() {
        return point1;
    }

    public final CPointF getPoint2() {
        return point2;
    }

    public final CPointF getPoint3() {
        return point3;
    }

    public final CPointF getPoint4() {
        return point4;
    }

    public final int getPointRadius() {
        return pointRadius;
    }

    public final float getPreX() {
        return preX;
    }

    public final float getPreY() {
        return preY;
    }

    public final Paint getRedFillPaint() {
        return redFillPaint;
    }

    public final Paint getRedPaint() {
        return redPaint;
    }

    public final float getSf() {
        return sf;
    }

    public final int getWidth1() {
        return width1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawDemo) {
            // A new mask is built on every frame while the preview is on.
            Bitmap eyeMask = getEyeMask();
            canvas.save();

            // Scaling about the view centre makes the mask, 2 × eyeRadius crop pixels wide, appear
            // 2 × eyeRadius × sf view pixels wide in the middle of the view.
            canvas.scale(sf, sf, width1 / 2.0f, height1 / 2.0f);
            canvas.drawBitmap(eyeMask, width1 / 2.0f - (eyeMask.getWidth() / 2.0f), height1 / 2.0f - (eyeMask.getHeight() / 2.0f), null);

            canvas.restore();
        } else {
            canvas.save();
            // Scaling about the centre maps the unscaled bitmap origin drawn next onto
            // getImageLeft/getImageTop, so crop and view pixels line up as view = imageLeft + crop
            // × sf.
            canvas.scale(sf, sf, width1 * 0.5f, height1 * 0.5f);

            float bitmapLeft = (width1 * 0.5f) - (eyeBitmap.getWidth() * 0.5f);
            float bitmapTop = (height1 * 0.5f) - (eyeBitmap.getHeight() * 0.5f);
            canvas.drawBitmap(eyeBitmap, bitmapLeft, bitmapTop, null);

            // Circle centre in the scaled space; eyeRadius is in crop pixels, and the dot radius
            // is divided by sf so it shows greenRadius view pixels wide.
            float centerX = (width1 * 0.5f) - (eyeBitmap.getWidth() * 0.5f) + cx;
            float centerY = (height1 * 0.5f) - (eyeBitmap.getHeight() * 0.5f) + cy;
            canvas.drawCircle(centerX, centerY, eyeRadius, greenPaint);
            canvas.drawCircle(centerX, centerY, greenRadius / sf, greenFillPaint);
            canvas.restore();

            canvas.save();
            // Radius handle on the right edge of the eye circle
            float handleX = (getImageLeft() + cx * sf) + (eyeRadius * sf);
            float handleY = getImageTop() + cy * sf;
            canvas.drawCircle(handleX, handleY, greenRadius, greenFillPaint);

            // Handles and curves are drawn in plain view pixels after the restore, so their sizes
            // do not change with sf.
            canvas.drawCircle(getPoint1().x, getPoint1().y, pointRadius, redFillPaint);
            canvas.drawCircle(getPoint2().x, getPoint2().y, pointRadius, redFillPaint);
            canvas.drawCircle(getPoint3().x, getPoint3().y, pointRadius, redFillPaint);
            canvas.drawCircle(getPoint4().x, getPoint4().y, pointRadius, redFillPaint);
            Path path = new Path();
            path.moveTo(getPoint1().x, getPoint1().y);
            // The control y is the chord midpoint minus 24, so the upper lid bulges 12 px above
            // the chord at its middle; getEyeMask builds the same shape.
            path.quadTo((getPoint2().x + getPoint1().x) / 2.0f, (((getPoint2().y - 24.0f) + getPoint1().y) - 24.0f) / 2.0f, getPoint2().x, getPoint2().y);
            canvas.drawPath(path, redPaint);
            Path path2 = new Path();
            path2.moveTo(getPoint3().x, getPoint3().y);
            // The lower lid is built the same way, bulging 12 px below its chord.
            path2.quadTo((getPoint4().x + getPoint3().x) / 2.0f, (((getPoint4().y + 24.0f) + getPoint3().y) + 24.0f) / 2.0f, getPoint4().x, getPoint4().y);
            canvas.drawPath(path2, redPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the parent allowed, so the view always measures width1 × height1.
        setMeasuredDimension(width1, height1);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The centre hit box is a square eyeRadius × sf wide around the eye centre, half
                // the radius each way; it is tested first, so it wins where boxes overlap.
                float eyeSize = eyeRadius * sf;
                float eyeLeft = (getImageLeft() + cx * sf) - eyeRadius * sf * 0.5f;
                float eyeTop = (getImageTop() + cy * sf) - 0.5f * eyeSize;
                if (!(motionEvent.getX() < eyeLeft) && !(motionEvent.getX() > eyeLeft + eyeSize)
                        && !(motionEvent.getY() < eyeTop) && !(motionEvent.getY() > eyeTop + eyeSize)) {
                    preX = motionEvent.getX();
                    preY = motionEvent.getY();
                    currentTouch = 1;
                } else {
                    // The radius handle box is a 4 × pointRadius square around the handle at the
                    // circle's right edge.
                    float handleLeft = (getImageLeft() + cx * sf) + eyeRadius * sf - pointRadius * 2;
                    float handleTop = (getImageTop() + cy * sf) - pointRadius * 2;
                    float handleSize = pointRadius * 4;
                    if (!(motionEvent.getX() < handleLeft) && !(motionEvent.getX() > handleLeft + handleSize)
                            && !(motionEvent.getY() < handleTop) && !(motionEvent.getY() > handleTop + handleSize)) {
                        preX = motionEvent.getX();
                        preY = motionEvent.getY();
                        currentTouch = 2;
                    } else if (!(motionEvent.getX() < getPoint1().x - pointRadius * 2)
                            && !(motionEvent.getX() > (getPoint1().x - pointRadius * 2) + pointRadius * 4)
                            && !(motionEvent.getY() < getPoint1().y - pointRadius * 2)
                            && !(motionEvent.getY() > (getPoint1().y - pointRadius * 2) + pointRadius * 4)) {
                        // The corner boxes are the same 4 × pointRadius squares, tested in point
                        // order, so the lowest-numbered point wins on overlap.
                        preX = motionEvent.getX();
                        preY = motionEvent.getY();
                        currentTouch = 3;
                    } else if (!(motionEvent.getX() < getPoint2().x - pointRadius * 2)
                            && !(motionEvent.getX() > (getPoint2().x - pointRadius * 2) + pointRadius * 4)
                            && !(motionEvent.getY() < getPoint2().y - pointRadius * 2)
                            && !(motionEvent.getY() > (getPoint2().y - pointRadius * 2) + pointRadius * 4)) {
                        preX = motionEvent.getX();
                        preY = motionEvent.getY();
                        currentTouch = 4;
                    } else if (!(motionEvent.getX() < getPoint3().x - pointRadius * 2)
                            && !(motionEvent.getX() > (getPoint3().x - pointRadius * 2) + pointRadius * 4)
                            && !(motionEvent.getY() < getPoint3().y - pointRadius * 2)
                            && !(motionEvent.getY() > (getPoint3().y - pointRadius * 2) + pointRadius * 4)) {
                        preX = motionEvent.getX();
                        preY = motionEvent.getY();
                        currentTouch = 5;
                    } else if (!(motionEvent.getX() < getPoint4().x - pointRadius * 2)
                            && !(motionEvent.getX() > (getPoint4().x - pointRadius * 2) + pointRadius * 4)
                            && !(motionEvent.getY() < getPoint4().y - pointRadius * 2)
                            && !(motionEvent.getY() > (getPoint4().y - pointRadius * 2) + pointRadius * 4)) {
                        preX = motionEvent.getX();
                        preY = motionEvent.getY();
                        currentTouch = 6;
                    } else {
                        // Nothing was hit: the DOWN is not consumed, and currentTouch stays as the
                        // last UP left it.
                        return false;
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // Ends the drag, so later moves change nothing until a new DOWN hits a target.
                currentTouch = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // With currentTouch 0 no case matches, and a move only triggers the redraw below.
                switch (currentTouch) {
                    case 1:
                        // The centre moves by delta / sf because cx/cy are crop pixels, and the
                        // points by the raw delta because they are view pixels; with sf 10.8, a 54
                        // px drag moves cx by 5.
                        dx = motionEvent.getX() - preX;
                        cx += dx / sf;
                        preX = motionEvent.getX();
                        dy = motionEvent.getY() - preY;
                        cy += dy / sf;
                        preY = motionEvent.getY();
                        getPoint1().x += dx;
                        getPoint1().y += dy;
                        getPoint2().x += dx;
                        getPoint2().y += dy;
                        getPoint3().x += dx;
                        getPoint3().y += dy;
                        getPoint4().x += dx;
                        getPoint4().y += dy;
                        break;
                    case 2:
                        // Resizing uses horizontal movement only, and the new radius must stay
                        // above greenRadius / sf, so the circle's view radius stays larger than
                        // the centre dot.
                        dx = motionEvent.getX() - preX;
                        if ((eyeRadius + dx / sf) > (greenRadius * 1.0f) / sf) {
                            eyeRadius += dx / sf;
                            preX = motionEvent.getX();
                            // Each corner moves dx along both axes, outward for positive dx,
                            // matching the radius change of dx view pixels.
                            getPoint1().x -= dx;
                            getPoint1().y -= dx;
                            getPoint2().x += dx;
                            getPoint2().y -= dx;
                            getPoint3().x -= dx;
                            getPoint3().y += dx;
                            getPoint4().x += dx;
                            getPoint4().y += dx;
                            break;
                        }
                        // A rejected resize leaves preX unchanged, so the next delta still counts
                        // from the last accepted position.
                        break;
                    case 3:
                        // Corner drags change only y. Upper points stay between the top of the
                        // circle and the centre line; lower points stay between the centre line
                        // and the bottom. Only the grabbed point moves: a move outside its band
                        // ends the case, and after an accepted one preY has caught up, so the
                        // points after it get a zero delta.
                        dy = motionEvent.getY() - preY;
                        if (getPoint1().y + dy >= getImageTop() + cy * sf - eyeRadius * sf && getPoint1().y + dy <= getImageTop() + cy * sf) {
                            getPoint1().y += dy;
                            preY = motionEvent.getY();
                        } else {
                            break;
                        }
                        dy = motionEvent.getY() - preY;
                        if (getPoint2().y + dy >= getImageTop() + cy * sf - eyeRadius * sf && getPoint2().y + dy <= getImageTop() + cy * sf) {
                            getPoint2().y += dy;
                            preY = motionEvent.getY();
                        }
                        dy = motionEvent.getY() - preY;
                        if (getPoint3().y + dy >= getImageTop() + cy * sf && getPoint3().y + dy <= getImageTop() + cy * sf + eyeRadius * sf) {
                            getPoint3().y += dy;
                            preY = motionEvent.getY();
                        }
                        dy = motionEvent.getY() - preY;
                        if (getPoint4().y + dy >= getImageTop() + cy * sf && getPoint4().y + dy <= getImageTop() + cy * sf + eyeRadius * sf) {
                            getPoint4().y += dy;
                            preY = motionEvent.getY();
                            break;
                        }
                        break;
                    case 4:
                        // Same chain as point 1's case, but it starts at point 2 and keeps it in
                        // the upper band.
                        dy = motionEvent.getY() - preY;

                        if (getPoint2().y + dy >= (getImageTop() + cy * sf) - eyeRadius * sf && getPoint2().y + dy <= getImageTop() + cy * sf) {
                            getPoint2().y = getPoint2().y + dy;
                            preY = motionEvent.getY();
                        } else {
                            break;
                        }
                        dy = motionEvent.getY() - preY;

                        if (getPoint3().y + dy >= getImageTop() + cy * sf && getPoint3().y + dy <= (getImageTop() + cy * sf) + eyeRadius * sf) {
                            getPoint3().y = getPoint3().y + dy;
                            preY = motionEvent.getY();
                        }
                        dy = motionEvent.getY() - preY;

                        if (getPoint4().y + dy >= getImageTop() + cy * sf && getPoint4().y + dy <= (getImageTop() + cy * sf) + eyeRadius * sf) {
                            getPoint4().y += dy;
                            preY = motionEvent.getY();
                        }
                        break;
                    case 5:
                        // Tries point 3 first, inside the lower band; point 4 then gets the
                        // leftover delta.
                        dy = motionEvent.getY() - preY;
                        if (getPoint3().y + dy >= getImageTop() + cy * sf && getPoint3().y + dy <= (getImageTop() + cy * sf) + eyeRadius * sf) {
                            getPoint3().y += dy;
                            preY = motionEvent.getY();
                        } else {
                            break;
                        }
                        dy = motionEvent.getY() - preY;
                        if (getPoint4().y + dy >= getImageTop() + cy * sf && getPoint4().y + dy <= (getImageTop() + cy * sf) + eyeRadius * sf) {
                            getPoint4().y += dy;
                            preY = motionEvent.getY();
                        }
                        break;
                    case 6:
                        // Only point 4 is tried, and a move outside the lower band is ignored.
                        dy = motionEvent.getY() - preY;

                        if (getPoint4().y + dy >= getImageTop() + cy * sf && getPoint4().y + dy <= (getImageTop() + cy * sf) + eyeRadius * sf) {
                            getPoint4().y += dy;
                            preY = motionEvent.getY();
                        }
                        break;
                }
                // Redraws after every move, including rejected ones and moves with no target.
                invalidate();
                return true;
            default:
                // Other actions, such as ACTION_CANCEL, are not consumed and leave currentTouch
                // unchanged.
                return false;
        }
    }

    public final void setCurrentTouch(int currentTouch) {
        this.currentTouch = currentTouch;
    }

    /**
     * Expected in source-image pixels before initEyePoints and in crop pixels after it.
     */
    public final void setCx(float cx) {
        this.cx = cx;
    }

    public final void setCy(float cy) {
        this.cy = cy;
    }

    public final void setDrawDemo(boolean drawDemo) {
        this.drawDemo = drawDemo;
    }

    public final void setDx(float dx) {
        this.dx = dx;
    }

    public final void setDy(float dy) {
        this.dy = dy;
    }

    /**
     * Replaces the crop but keeps sf, so the image-rectangle getters combine the new size with the
     * old scale.
     */
    public final void setEyeBitmap(Bitmap bitmap) {
        eyeBitmap = bitmap;
    }

    public final void setEyeCanvas(Canvas canvas) {
        eyeCanvas = canvas;
    }

    /**
     * Read only by initEyePoints, so the change takes effect at its next call.
     */
    public final void setEyeDistance(float eyeDistance) {
        this.eyeDistance = eyeDistance;
    }

    /**
     * In crop pixels; the corner points are not moved to match.
     */
    public final void setEyeRadius(float eyeRadius) {
        this.eyeRadius = eyeRadius;
    }

    public final void setGreenFillPaint(Paint paint) {
        greenFillPaint = paint;
    }

    public final void setGreenPaint(Paint paint) {
        greenPaint = paint;
    }

    public final void setGreenRadius(int greenRadius) {
        this.greenRadius = greenRadius;
    }

    public final void setHeight1(int height1) {
        this.height1 = height1;
    }

    public final void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public final void setImageCx(float imageCx) {
        this.imageCx = imageCx;
    }

    public final void setImageCy(float imageCy) {
        this.imageCy = imageCy;
    }

    public final void setOval(RectF rectF) {
        oval = rectF;
    }

    public final void setPoint1(CPointF cPointF) {
        point1 = cPointF;
    }

    public final void setPoint2(CPointF cPointF) {
        point2 = cPointF;
    }

    public final void setPoint3(CPointF cPointF) {
        point3 = cPointF;
    }

    public final void setPoint4(CPointF cPointF) {
        point4 = cPointF;
    }

    public final void setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
    }

    public final void setPreX(float preX) {
        this.preX = preX;
    }

    public final void setPreY(float preY) {
        this.preY = preY;
    }

    public final void setRedFillPaint(Paint paint) {
        redFillPaint = paint;
    }

    public final void setRedPaint(Paint paint) {
        redPaint = paint;
    }

    /**
     * Changing sf moves the image rectangle but not the stored corner points, which are in view
     * pixels.
     */
    public final void setSf(float sf) {
        this.sf = sf;
    }

    public final void setWidth1(int width1) {
        this.width1 = width1;
    }
}
