/*
 * Shows or hides the filter sheet's app bar as the bottom sheet settles, by giving the bar
 * wrap-content height when expanded and zero height when collapsed.
 */
package app.eyecolor.ui

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Lens sheet (mode 0): the title bar shows only while the sheet is expanded. */
class SheetStateListener(val mode: Int, val fragment: FilterSheetFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging, settling, hidden and other states return early, so the bar keeps its last
        // height until the sheet comes to rest.
        val height = when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> ViewGroup.LayoutParams.WRAP_CONTENT
            BottomSheetBehavior.STATE_COLLAPSED -> 0
            else -> return
        }
        val params = fragment.appBarLayout.layoutParams
        params.height = height
        // Assigning the params back is what asks the bar for a new layout; changing the height
        // field alone does not.
        fragment.appBarLayout.layoutParams = params
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
