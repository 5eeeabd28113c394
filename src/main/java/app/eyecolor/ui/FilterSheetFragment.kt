package app.eyecolor.ui

import adapters.TabPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

class FilterSheetFragment : BottomSheetDialogFragment() {
    lateinit var sheetContainer: ViewGroup

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var viewPager: ViewPager
    lateinit var appBarLayout: AppBarLayout
    override fun onStart() {
        super.onStart()
        // This throws if dialog is null or has no design_bottom_sheet view, which is the sheet
        // container inside a Material bottom sheet dialog.
        sheetContainer = dialog!!.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup
        bottomSheetBehavior = BottomSheetBehavior.from(sheetContainer)

        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)

        // Register the state callback only once
        val callback = SheetStateListener(0, this)
        bottomSheetBehavior.addBottomSheetCallback(callback)

        // appBarLayout is assigned only in onCreateView, so onCreateView must run before this
        // method or the lateinit read throws. Height 0 leaves the bar zero height.
        val params = appBarLayout.layoutParams
        params.height = 0
        appBarLayout.layoutParams = params
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

    }

 override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

   val root: View = inflater.inflate(
            R.layout.lense_dialog, container, false)
 val   myTabLayout: TabLayout = root.findViewById( R.id.myTabLayout)
     appBarLayout = root.findViewById(R.id.appBarLayout)
     viewPager  = root.findViewById(R.id.myViewPager )

        // Tab positions follow this order, from 0 for Soft up to 6 for Special, and reordering
        // shifts every position.
        myTabLayout.addTab(myTabLayout.newTab().also { it.setText("Soft") })
    myTabLayout.addTab(myTabLayout.newTab().also { it.setText("Bright") })
    myTabLayout.addTab(myTabLayout.newTab().also { it.setText("Cartoon") })
    myTabLayout.addTab(myTabLayout.newTab().also { it.setText("Cat") })
    myTabLayout.addTab(myTabLayout.newTab().also { it.setText("Flag") })
    myTabLayout.addTab(myTabLayout.newTab().also { it.setText("Red") })
    myTabLayout.addTab(myTabLayout.newTab().also { it.setText("Special") })

    myTabLayout.setTabGravity( TabLayout.GRAVITY_FILL)
    // Using the child fragment manager ties the adapter's pages to this fragment.
    val adapter =TabPagerAdapter(childFragmentManager)
    viewPager.setAdapter(adapter)
    viewPager.addOnPageChangeListener( TabLayout.TabLayoutOnPageChangeListener(myTabLayout))


     // Register the tab selection listener only once
     val onTabSelectedListener =
         TabSelectionListener(0, this)
     myTabLayout.addOnTabSelectedListener(onTabSelectedListener)

    return root
}

}
