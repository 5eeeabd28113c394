/*
 * Holds a texture row's image view and its TextureItem, which stays null until assigned. A tap on
 * the row goes to ItemClickListener with the adapter, code 3 and this holder.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

import model.TextureItem

class TextureHolder(val adapter: CreationAdapter, view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    val imageView: ImageView = view.findViewById(R.id.image) as ImageView
    var item: TextureItem? = null

    init {
        view.setOnClickListener(ItemClickListener(adapter, 3, this))
    }
}
