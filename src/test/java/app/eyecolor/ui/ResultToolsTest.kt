/*
 * Drives the result screen's tools through a fully set-up EyeActivity under Robolectric. The tests
 * select bottom navigation items and idle the main looper so that posted work runs before the
 * checks. They read statics on ResultScreenFragment and EyeActivity, so the results depend on
 * those statics having been set during the activity's setup.
 */
package app.eyecolor.ui

import adapters.LensGridFragment
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.app.eyecolorchanger.ui.activities.eye.EyeActivity
import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The result screen's tools, on the screen as EyeActivity builds it. */
@RunWith(RobolectricTestRunner::class)
class ResultToolsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(EyeActivity::class.java).setup().get()
    private val fragment = activity.resultFragment!!

    /**
     * Runs everything already queued on the main looper, so a click or selection has taken effect
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun select(itemId: Int) {
        // Setting selectedItemId goes through the bar's selection listener, as a tap would.
        fragment.rootView.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = itemId
        idle()
    }

    @Test
    fun eyeModeChoiceShowsTheLensOnThatEyeOnly() {
        select(R.id.modebtn_eycolor)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks list position 1 in the eye mode dialog, which the test expects to set eyeSelection
        // to 1.
        dialog.listView.performItemClick(null, 1, 1)
        val overlay = ResultScreenFragment.overlayView!!
        assertEquals(1, fragment.eyeSelection)
        // Drawing once onto a small canvas makes the overlay render, so getImage holds its output.
        overlay.draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        val photo = activity.imageBitmap!!
        // One pixel must match the photo and the other must differ, showing that only one area of
        // the image was altered.
        assertEquals(photo.getPixel(213, 390), overlay.getImage().getPixel(213, 390))
        assertNotEquals(photo.getPixel(372, 387), overlay.getImage().getPixel(372, 387))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun adjustShowsTheEyeEditorsAndBackReturns() {
        select(R.id.adjust_eyesbtn_eycolor)
        // Adjust hides the fragments frame and puts one editor in each eye container, and back
        // then brings the fragments frame back and hides the eyes frame.
        assertEquals(View.GONE, activity.fragmentsFrame.visibility)
        assertEquals(1, activity.leftEyeContainer.childCount)
        assertEquals(1, activity.rightEyeContainer.childCount)
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.fragmentsFrame.visibility)
        assertEquals(View.GONE, activity.eyesViewFrame.visibility)
    }

    @Test
    fun lensSheetTabsShowGridsAndAPickGoesOnTheResult() {
        // The sheet is taken from the static before the selection, so the test checks the instance
        // that the navigation shows.
        val sheet = ResultScreenFragment.compareDialog as FilterSheetFragment
        select(R.id.compare_linearview)
        val tabs = sheet.requireView().findViewById<TabLayout>(R.id.myTabLayout)
        assertEquals(listOf("Soft", "Bright", "Cartoon", "Cat", "Flag", "Red", "Special"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.bottomSheetBehavior.state)
        // While collapsed, the sheet keeps its app bar at zero height, and after expanding it must
        // wrap its content.
        assertEquals(0, sheet.appBarLayout.layoutParams.height)
        sheet.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Advances the looper clock by one second so that delayed posts from the state change also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, sheet.appBarLayout.layoutParams.height)

        tabs.getTabAt(3)!!.select()
        idle()
        assertEquals(3, sheet.viewPager.currentItem)
        // Finds the grid by its tab argument instead of by position in the fragment list.
        val cat = sheet.childFragmentManager.fragments.first { it.requireArguments().getInt("tab") == 3 } as LensGridFragment
        (cat.requireView() as ViewGroup).getChildAt(1).performClick()
        idle()
        // After a pick, the lens bitmap's first pixel must be the set colour and the sheet must no
        // longer be added.
        assertEquals(Color.rgb(0xC0, 0x90, 0x20), ResultScreenFragment.overlayView!!.lensBitmap.getPixel(0, 0))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun backAsksAsTheBackKeyAndForwardTakesTheResultToTheStickerEditor() {
        // The back button must open a dialog, as the back key does.
        fragment.backButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        fragment.forwardButton.performClick()
        // Forward must hand over the overlay's image itself, as the same instance, then start
        // AddTextAndStickerActivity and finish the activity.
        assertSame(ResultScreenFragment.overlayView!!.getImage(), EyeActivity.sourceBitmap)
        assertEquals(AddTextAndStickerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
