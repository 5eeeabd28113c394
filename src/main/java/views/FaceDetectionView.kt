package views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.media.FaceDetector
import android.widget.RelativeLayout
import faceview.FaceImageView

/**
 * The face detection screen: holds the FaceImageView and puts its markers on the eyes of the
 * first face that the detector finds; with none found they stay at their fixed places.
 */
class FaceDetectionView(context: Context, width: Int, height: Int, faceImageView: FaceImageView) : RelativeLayout(context) {
    var faceDetection: FaceImageView? = faceImageView

    init {
        addView(faceImageView, LayoutParams(width, height))
        val photo = faceImageView.faceImage!!.bitmap
        // FaceDetector takes an RGB_565 bitmap of even width
        val scaled = Bitmap.createBitmap(photo, 0, 0, photo.width and 1.inv(), photo.height).copy(Bitmap.Config.RGB_565, false)
        faceImageView.scaledBitmap = scaled
        detector(scaled)?.let { faceImageView.placeEyes(it[0], it[1], it[2]) }
    }

    companion object {
        /** Finds a face: its eyes' midpoint x, y and the eyes' distance, or null. */
        @JvmField
        var detector: (Bitmap) -> FloatArray? = { bitmap ->
            val faces = arrayOfNulls<FaceDetector.Face>(1)
            if (FaceDetector(bitmap.width, bitmap.height, 1).findFaces(bitmap, faces) > 0) {
                val mid = PointF()
                faces[0]!!.getMidPoint(mid)
                floatArrayOf(mid.x, mid.y, faces[0]!!.eyesDistance())
            } else null
        }
    }
}
