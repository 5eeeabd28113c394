/*
 * Shows a photo scaled to fit and centred in a view of fixed size, with two circle markers. The
 * marker positions are kept in photo pixels and are converted to view pixels through scale, left
 * and top when drawing. A touch down picks the nearer marker if it lies within three marker radii
 * on screen, moves then drag that marker, and any other action ends the drag. placeEyes and
 * eyeDistances read and write the same pointA and pointB that drawing and dragging use.
 */
package faceview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import geometry.CPointF
import kotlin.math.hypot
import kotlin.math.min

/**
 * The photo fitted into the view with two eye markers, pointA and pointB, in photo pixels. They
 * start at fixed places (a third and two thirds across, 40% down) until placeEyes moves them, and
 * the user drags them.
 */
class FaceImageView(context: Context, val viewWidth: Int, val viewHeight: Int, bitmap: Bitmap) : View(context) {
    var faceImage: BitmapDrawable? = BitmapDrawable(context.resources, bitmap)
    var pointA: CPointF? = CPointF(bitmap.width / 3f, bitmap.height * 0.4f)
    var pointB: CPointF? = CPointF(bitmap.width * 2f / 3f, bitmap.height * 0.4f)
    var maskBitmap: Bitmap? = null
    var leftMaskBitmap: Bitmap? = null
    var rightMaskBitmap: Bitmap? = null
    var scaledBitmap: Bitmap? = null
    var resultBitmap: Bitmap? = null
    /**
     * The smaller of the two ratios keeps the whole photo visible. For example, a 1000x500 photo
     * in a 500x500 view gives 0.5.
     */
    private val scale = min(viewWidth / bitmap.width.toFloat(), viewHeight / bitmap.height.toFloat())
    /**
     * left and top centre the scaled photo. In the example above, left is 0 and top is (500 - 250)
     * / 2 = 125.
     */
    private val left = (viewWidth - bitmap.width * scale) / 2f
    private val top = (viewHeight - bitmap.height * scale) / 2f
    private val markerRadius = 12 * resources.displayMetrics.density
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GREEN; style = Paint.Style.STROKE; strokeWidth = 4f }
    private var dragged: CPointF? = null

    /** Markers on both eyes: midX, midY and the distance between the eyes, in photo pixels. */
    fun placeEyes(midX: Float, midY: Float, eyesDistance: Float) {
        pointA = CPointF(midX - eyesDistance / 2f, midY)
        pointB = CPointF(midX + eyesDistance / 2f, midY)
        invalidate()
    }

    /**
     * Returns a one-element array with the straight-line distance between the two markers, in
     * photo pixels.
     */
    fun eyeDistances(): FloatArray = floatArrayOf(hypot(pointB!!.x - pointA!!.x, pointB!!.y - pointA!!.y))

    /**
     * Ignores the specs, so the view always takes the size passed at construction, which is the
     * size the scale and offsets were computed for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(viewWidth, viewHeight)

    override fun onDraw(canvas: Canvas) {
        val bitmap = faceImage?.bitmap ?: return
        canvas.drawBitmap(bitmap, null, RectF(left, top, left + bitmap.width * scale, top + bitmap.height * scale), null)
        for (point in listOf(pointA!!, pointB!!)) {
            canvas.drawCircle(left + point.x * scale, top + point.y * scale, markerRadius, markerPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = faceImage?.bitmap ?: return false
        // Converts the touch back to photo pixels and clamps it, so a drag past the photo's edge
        // pins the marker to that edge.
        val x = ((event.x - left) / scale).coerceIn(0f, bitmap.width - 1f)
        val y = ((event.y - top) / scale).coerceIn(0f, bitmap.height - 1f)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragged = listOf(pointA!!, pointB!!).minByOrNull { hypot(it.x - x, it.y - y) }
                    ?.takeIf { hypot(it.x - x, it.y - y) * scale <= 3 * markerRadius }
                // Returning false when no marker is hit means the view receives no more events of
                // this gesture.
                return dragged != null
            }
            MotionEvent.ACTION_MOVE -> dragged?.let { it.x = x; it.y = y; invalidate() }
            else -> dragged = null
        }
        return true
    }
}
