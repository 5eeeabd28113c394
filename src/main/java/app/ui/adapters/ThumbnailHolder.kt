/*
 * Keeps a thumbnail row's image view and a ThumbnailItem that starts null. The init block routes
 * taps on the row to ItemClickListener with code 0 and this holder.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

import model.ThumbnailItem

class ThumbnailHolder(val adapter: CreationAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.image) as ImageView
    var item: ThumbnailItem? = null

    init {
        view.setOnClickListener(ItemClickListener(adapter, 0, this))
    }
}
