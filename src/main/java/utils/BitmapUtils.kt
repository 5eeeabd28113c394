/*
 * Loads an image from a URI at a requested size in two passes. The first pass reads only the image
 * bounds, and the second decodes at a power-of-two sample size and then scales to the exact size.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object BitmapUtils {
    /** Decodes the image behind uri, sampled down near the size asked, then scaled to exactly it; null when it can't. */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri?, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (uri == null || reqWidth <= 0 || reqHeight <= 0) return null
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // Doubles the sample while half the image would still cover the request. For example,
            // 4000x3000 asked at 1000x1000 stops at 2, because 3000/4 is below 1000.
            while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val decoded = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
                ?: return null
            // Stretches the image to exactly reqWidth by reqHeight, so the aspect ratio changes
            // whenever it differs from the photo's.
            Bitmap.createScaledBitmap(decoded, reqWidth, reqHeight, true)
        } catch (e: Exception) {
            // Any exception during opening or decoding gives null.
            null
        }
    }
}
