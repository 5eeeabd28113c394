/*
 * Caches a creation tile's preview image and its select button. The click listeners show or hide
 * that button to mark whether the tile is selected.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

class CreationHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.gallery_image_preview_item)
    val selectButton: ImageButton = view.findViewById(R.id.imgbtn_select)
}
