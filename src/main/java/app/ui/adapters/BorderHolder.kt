/*
 * Holds one border row's image view and its BorderItem, which starts null, and routes any tap on
 * the row to ItemClickListener with the adapter, code 5 and this holder.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

import model.BorderItem

class BorderHolder(val adapter: CreationAdapter, view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    val imageView: ImageView = view.findViewById(R.id.image) as ImageView
    var item: BorderItem? = null

    init {
        view.setOnClickListener(ItemClickListener(adapter, 5, this))
    }
}
