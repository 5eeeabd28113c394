package utils

import android.content.Context
import geometry.CPointF
import java.io.File
import java.io.ObjectOutputStream
import java.io.Serializable

/** One eye's geometry for an image, saved to and read from the app's private files. */
class SavedImageInfo(
    @Transient private val context: Context?,
    val scale: Float,
    val originX: Float,
    val originY: Float,
    val maskHeight: Int,
    val maskWidth: Int,
    val offsetX: Float,
    val offsetY: Float
) : Serializable {
    var point1: CPointF? = null
    var point2: CPointF? = null
    var point3: CPointF? = null
    var point4: CPointF? = null

    /** File names may hold no separator, so they are stripped as the reader strips them. */
    fun save(fileName: String) {
        ObjectOutputStream(context!!.openFileOutput(fileName.replace(File.separator, ""), Context.MODE_PRIVATE)).use {
            it.writeObject(this)
        }
    }
}
