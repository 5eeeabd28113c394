package app.eyecolor.ui

import com.google.android.material.tabs.TabLayout

/** Lens sheet (mode 0): a selected tab shows its page. */
class TabSelectionListener(val mode: Int, val fragment: FilterSheetFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
