/*
 * Backs a grid with a list of drawable resource ids, one cell per id, and loads each id into its
 * cell's image through Glide.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

class DrawableGridAdapter(val context: Context, val stickers: ArrayList<Int>) : BaseAdapter() {
    /**
     * This field keeps only the image view of the most recently bound cell.
     */
    var imageView: ImageView? = null
    override fun getCount(): Int {
        return stickers.size
    }

    /**
     * Returns the boxed resource id, while item ids are just the positions.
     */
    override fun getItem(position: Int): Any {
        return stickers[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (convertView == null) {
            // Inflates sticker_item, without a parent, only when there is no recycled view to
            // reuse.
            convertView = layoutInflater.inflate(R.layout.sticker_item, null)
        }
        imageView = convertView!!.findViewById(R.id.imgEdit) as ImageView
        val createdrawable = Glide.with(context).load(stickers[position])
        createdrawable.into(imageView!!)
        System.gc()
        return convertView
    }
}
