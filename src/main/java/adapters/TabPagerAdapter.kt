/*
 * Builds the lens picker's pages. TabPagerAdapter makes one LensGridFragment per entry of
 * LENS_ARRAYS and passes the page index as the "tab" argument. Each fragment reads the resource
 * array at that index and lays out its lens images in a four-column grid. A tap hands the lens to
 * ResultScreenFragment's shared overlay view and closes the DialogFragment that holds the pager.
 * Both classes read LENS_ARRAYS, so its order is the page order.
 */
package adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.eyecolor.ui.ResultScreenFragment
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

/** The lens sheet's pages, in tab order: Soft, Bright, Cartoon, Cat, Flag, Red, Special. */
class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = LENS_ARRAYS.size

    /**
     * Each call makes a new fragment, and the page index travels in its arguments rather than in a
     * field, so the fragment can be rebuilt from its arguments.
     */
    override fun getItem(position: Int): Fragment =
        LensGridFragment().apply { arguments = Bundle().apply { putInt("tab", position) } }

    companion object {
        val LENS_ARRAYS = intArrayOf(R.array.lens_soft, R.array.lens_bright, R.array.lens_cartoon,
            R.array.lens_cat, R.array.lens_flag, R.array.lens_red, R.array.lens_special)
    }
}

/** One tab's grid of lenses; a pick puts the lens on the result and closes the sheet. */
class LensGridFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = GridLayout(requireContext()).apply { columnCount = 4 }
        val lenses = resources.obtainTypedArray(TabPagerAdapter.LENS_ARRAYS[requireArguments().getInt("tab")])
        for (i in 0 until lenses.length()) {
            // A missing entry yields 0, the default passed here.
            val resId = lenses.getResourceId(i, 0)
            grid.addView(ImageView(requireContext()).apply {
                setImageResource(resId)
                setPadding(16, 16, 16, 16)
                setOnClickListener {
                    // The overlay is reached through a static field, so a pick made while no
                    // result screen has set that field is dropped.
                    ResultScreenFragment.overlayView?.setSelectedLens(resId)
                    (parentFragment as? DialogFragment)?.dismiss()
                }
            })
        }
        // Recycling is needed because the ImageViews have already copied out the ids they use.
        lenses.recycle()
        return grid
    }
}
