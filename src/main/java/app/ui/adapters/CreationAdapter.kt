/*
 * Binds the saved pictures to grid cells. Glide loads each image, and the shared selection list
 * decides whether a cell's select mark shows. Each cell and its select mark get listeners that
 * carry the adapter, the position and the holder.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.app.eyecolorchanger.ui.activities.creation.MyCreationActivity
import com.bumptech.glide.Glide

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

// One cell per saved picture; the cell opens or selects it, the select mark deselects it.
class CreationAdapter(val context: Context, val imagePaths: List<String>) :
    RecyclerView.Adapter<CreationHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreationHolder {
        return CreationHolder(LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false))
    }

    override fun getItemCount(): Int {
        return imagePaths.size
    }

    override fun onBindViewHolder(holder: CreationHolder, position: Int) {
        // Glide loads off the main thread and handles reused holders, so a recycled cell does not
        // keep showing the old picture.
        Glide.with(context).load(imagePaths[position]).into(holder.imageView)
        // Visibility is set on every bind because holders are reused, and a reused cell would
        // otherwise keep a mark from another position.
        holder.selectButton.visibility =
            if (position in MyCreationActivity.selectedPositions) View.VISIBLE else View.GONE
        // New listeners are made on each bind, so they always carry the position currently shown
        // in the holder.
        holder.itemView.setOnClickListener(CreationClickListener(this, position, holder))
        holder.itemView.setOnLongClickListener(CreationLongClickListener(this, position, holder))
        holder.selectButton.setOnClickListener(CreationClickListener(holder, position, this))
    }
}
