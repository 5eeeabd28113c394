package app.eyecolor.ui

import adapters.TabPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R
import sheet.SheetDialogFragment
import tabs.TabPageListener

class FilterSheetFragment : SheetDialogFragment() {
    lateinit var sheetContainer: ViewGroup

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var viewPager: ViewPager
    lateinit var appBarLayout: AppBarLayout
    override fun C() {
        super.C()
        // This throws if o0 is null or has no design_bottom_sheet view, which is the sheet
        // container inside a Material bottom sheet dialog.
        sheetContainer = o0!!.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup
        bottomSheetBehavior = BottomSheetBehavior.from(sheetContainer)

        bottomSheetBehavior.J(-1)

        // Register the state callback only once
        val callback = SheetStateListener(0, this)
        val list = bottomSheetBehavior.W
        if (!list.contains(callback)) {
            list.add(callback)
        }

        // appBarLayout is assigned only in v, so v must run before this method or the lateinit
        // read throws. Height 0 leaves the bar zero height.
        val params = appBarLayout.layoutParams
        params.height = 0
        appBarLayout.layoutParams = params
        bottomSheetBehavior.K(4)

    }

 override fun v( inflater: LayoutInflater, container: ViewGroup?): View? {

   val root: View = inflater.inflate(
            R.layout.lense_dialog, container, false)
 val   myTabLayout: TabLayout = root.findViewById( R.id.myTabLayout)
     appBarLayout = root.findViewById(R.id.appBarLayout)
     viewPager  = root.findViewById(R.id.myViewPager )

        // Tab positions follow this order, from 0 for Soft up to 6 for Special, and reordering
        // shifts every position.
        myTabLayout.a(myTabLayout.g().also { it.a("Soft") })
    myTabLayout.a(myTabLayout.g().also { it.a("Bright") })
    myTabLayout.a(myTabLayout.g().also { it.a("Cartoon") })
    myTabLayout.a(myTabLayout.g().also { it.a("Cat") })
    myTabLayout.a(myTabLayout.g().also { it.a("Flag") })
    myTabLayout.a(myTabLayout.g().also { it.a("Red") })
    myTabLayout.a(myTabLayout.g().also { it.a("Special") })

    myTabLayout.setTabGravity( TabLayout.GRAVITY_FILL)
    // Using the child fragment manager ties the adapter's pages to this fragment.
    val adapter =TabPagerAdapter(childFragmentManager)
    viewPager.setAdapter(adapter)
    viewPager.b( TabPageListener(myTabLayout))


     // Register the tab selection listener only once
     val onTabSelectedListener =
         TabSelectionListener(0, this)
     val logTabs = myTabLayout.U
         if (!logTabs.contains(onTabSelectedListener)) {
             logTabs.add(onTabSelectedListener)
         }

    return root
}

}
