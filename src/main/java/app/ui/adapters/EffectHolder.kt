/*
 * Keeps an effect row's image view and an EffectItem that starts null. A tap anywhere on the row
 * is sent to ItemClickListener with the adapter, code 1 and this holder.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

import model.EffectItem

class EffectHolder(val adapter: CreationAdapter, view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    val imageView: ImageView = view.findViewById(R.id.image) as ImageView
    var item: EffectItem? = null

    init {
        view.setOnClickListener(ItemClickListener(adapter, 1, this))
    }
}
