/*
 * Handles a tap on a creation tile, using the static MyCreationActivity.selectedPositions list to
 * choose between opening the image and changing a multi-selection. The constructor used fixes
 * which branch runs. Both branches cast the adapter's context to MyCreationActivity, so the
 * adapter must be created with that activity.
 */
package app.ui.adapters

import android.content.Intent
import android.util.Log
import android.view.View

import com.app.eyecolorchanger.ui.activities.creation.CreationViewerActivity
import com.app.eyecolorchanger.ui.activities.creation.MyCreationActivity

// Mode 0 opens or selects a creation, mode 1 deselects it.
class CreationClickListener private constructor(
    val mode: Int,
    val adapter: CreationAdapter,
    val position: Int,
    val holder: CreationHolder
) : View.OnClickListener {
    /**
     * This constructor takes the same parameter types as the next one in a different order, and
     * this order yields mode 0.
     */
    constructor(adapter: CreationAdapter, position: Int, holder: CreationHolder) : this(
        0,
        adapter,
        position,
        holder
    )

    constructor(holder: CreationHolder, position: Int, adapter: CreationAdapter) : this(
        1,
        adapter,
        position,
        holder
    )

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val selectedPositions = MyCreationActivity.selectedPositions
                // With nothing selected, a tap opens the viewer for the path at position and then
                // finishes this activity. Otherwise the tap adds the position to the selection.
                if (selectedPositions.size == 0) {
                    val context = adapter.context as MyCreationActivity
                    val it = Intent(
                        context,
                        CreationViewerActivity::class.java
                    )
                    it.putExtra("img_path", MyCreationActivity.imagePaths!![position])
                    it.putExtra("id", position)
                    it.putExtra("isFromMain", true)
                    context.startActivity(it)
                    context.finish()
                } else {
                    holder.selectButton.visibility = View.VISIBLE
                    selectedPositions.add(position)
                }
            }

            else -> {
                holder.selectButton.visibility = View.GONE
                val selectedPositions = MyCreationActivity.selectedPositions
                // The loop walks backwards so removeAt cannot shift indices it has not visited
                // yet, and it removes every copy: [2, 5, 2] with position 2 becomes [5].
                for (i in selectedPositions.indices.reversed()) {
                    if (position == selectedPositions[i]) {
                        selectedPositions.removeAt(i)
                    }
                }
                adapter.notifyDataSetChanged()
                val selectedPositions1 = MyCreationActivity.selectedPositions
                // Once the last selection is gone, the activity is set back to selection mode 0
                // and that mode is applied.
                if (selectedPositions1.size == 0) {
                    Log.e("positionCheck", "item1: ${selectedPositions1.size}")
                    val context = adapter.context as MyCreationActivity
                    context.selectionMode = 0
                    context.updateSelectionMode(context.selectionMode)
                }
            }
        }
    }
}
