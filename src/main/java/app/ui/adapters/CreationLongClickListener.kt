/*
 * Long-pressing a creation tile selects its position, shows its select button and moves the
 * activity into selection mode 1 when it is not already there. Returning true consumes the press,
 * so no click follows it.
 */
package app.ui.adapters

import android.view.View

import com.app.eyecolorchanger.ui.activities.creation.MyCreationActivity

class CreationLongClickListener(
    val adapter: CreationAdapter,
    val position: Int,
    val holder: CreationHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        MyCreationActivity.selectedPositions.add(position)
        holder.selectButton.visibility = View.VISIBLE
        val context = adapter.context as MyCreationActivity
        if (context.selectionMode != 1) {
            context.selectionMode = 1
            context.updateSelectionMode(context.selectionMode)
        }
        return true
    }
}
