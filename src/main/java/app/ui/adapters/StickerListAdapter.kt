/*
 * Lists either pattern images or font samples for AddTextAndStickerActivity. The constructor picks
 * the mode from the array type it is given and stores the array untyped in values. Every later
 * method casts values back according to mode. getView recycles rows through a holder kept in the
 * view tag, so each row inflates its layout and looks up its child only once.
 */
package app.ui.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

// Mode 0 shows pattern images, mode 1 shows font samples.
class StickerListAdapter : BaseAdapter {
    val context: Context
    val mode: Int
    /**
     * Holds an IntArray of image resource ids in mode 0, or an Array of asset font paths in mode
     * 1.
     */
    val values: Any

    constructor(context: AddTextAndStickerActivity, values: IntArray) {
        this.mode = 0
        this.context = context
        this.values = values
    }

    constructor(context: AddTextAndStickerActivity, values: Array<String>) {
        this.mode = 1
        this.context = context
        this.values = values
    }

    override fun getCount(): Int {
        return when (mode) {
            0 -> {
                (values as IntArray).size
            }
            else -> {
                (values as Array<String>).size
            }
        }
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        when (mode) {
            0 -> {
                val holder: PatternHolder

                if (view == null) {
                    // Casting context to Activity holds because both constructors take an
                    // AddTextAndStickerActivity.
                    val inflater = (context as Activity).layoutInflater
                    view = inflater.inflate(R.layout.font_pattern, parent, false)
                    holder = PatternHolder()
                    holder.imageView = view!!.findViewById(R.id.imgItm) as ImageView
                    view.tag = holder
                } else {
                    // Recycled rows come from this same adapter, whose mode never changes, so the
                    // tag holds the matching holder type.
                    holder = view.tag as PatternHolder
                }
                holder.imageView!!.setImageResource((values as IntArray)[position])
            }

            else -> {
                val holder: FontHolder

                if (view == null) {
                    val inflater = (context as Activity).layoutInflater
                    view = inflater.inflate(R.layout.font_style, parent, false)
                    holder = FontHolder()
                    holder.textView = view!!.findViewById(R.id.tvFont)
                    view.tag = holder
                } else {
                    holder = view.tag as FontHolder
                }
                // A new Typeface is created from the asset path on every bind, recycled rows
                // included.
                holder.typeface = Typeface.createFromAsset(
                    context.getAssets(),
                    (values as Array<String>)[position]
                )
                holder.textView!!.setTypeface(holder.typeface)
            }
        }
        return view
    }
}
