/*
 * Keeps a filter row's image view and a FilterItem that starts null. The init block wires a tap on
 * the row to ItemClickListener with the adapter, code 2 and this holder.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

import model.FilterItem

class FilterHolder(val adapter: CreationAdapter, view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    val imageView: ImageView = view.findViewById(R.id.image) as ImageView
    var item: FilterItem? = null

    init {
        view.setOnClickListener(ItemClickListener(adapter, 2, this))
    }
}
