package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Mode 0-5: thumbnail, effect, filter, texture, overlay, border holder. No screen of the app takes
// these items, so a click has nothing to apply.
class ItemClickListener(
    val adapter: CreationAdapter,
    val mode: Int,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
