/*
 * Robolectric tests for the saved-pictures gallery, MyCreationActivity, and the viewer,
 * CreationViewerActivity. Pictures reach the gallery either through the real flow, where
 * saveInEditor saves from the editor and returns the viewer intent, or through save(), which
 * writes one-byte files into the app's external Pictures directory. gallery() opens the gallery
 * the way Home does, from the intent its photos card starts. Assertions read the gallery's shared
 * imagePaths and selectedPositions and its selectionMode, and check what each tap, long press or
 * delete does to the list and to the files.
 */
package com.app.eyecolorchanger.ui.activities.creation

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.CreationHolder
import com.app.eyecolorchanger.ui.activities.eye.EyeActivity
import com.app.eyecolorchanger.ui.activities.home.HomeActivity
import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreationsTest {
    /**
     * Runs every task queued on the main looper, so saves, list binding and clicks take effect
     * before assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The result screen's forward, then the editor's save: the intent of the viewer it opens
    // (Home's camera permission request may still stand before it).
    private fun saveInEditor(): Intent {
        val eye = Robolectric.buildActivity(EyeActivity::class.java).setup().get()
        eye.resultFragment!!.forwardButton.performClick()
        // The intent the eye screen asked to start carries the picture into the editor.
        val editor = Robolectric.buildActivity(AddTextAndStickerActivity::class.java, shadowOf(eye).nextStartedActivity)
            .setup().get()
        editor.findViewById<View>(R.id.save).performClick()
        repeat(500) {
            Thread.sleep(10)
            idle()
            // Each call consumes one started intent. It returns from saveInEditor only for an
            // intent aimed at the viewer and skips any other.
            shadowOf(editor).nextStartedActivity
                ?.takeIf { it.component?.className == CreationViewerActivity::class.java.name }?.let { return it }
        }
        // Reached after 500 rounds of 10 ms with no viewer started.
        throw AssertionError("nothing shown")
    }

    /**
     * Writes each name as a file holding one byte and returns the files in argument order. The
     * gallery lists them by path even though they are not real images.
     */
    private fun save(vararg names: String) = names.map {
        File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), it)
            .apply { writeBytes(byteArrayOf(1)) }
    }

    // Home's photos card opens the gallery.
    private fun gallery(): MyCreationActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.photos).performClick()
        // Pulls started intents until one targets the gallery. If they run out, the sequence ends
        // and first() throws.
        val intent = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == MyCreationActivity::class.java.name }
        return Robolectric.buildActivity(MyCreationActivity::class.java, intent).setup().get()
    }

    private fun MyCreationActivity.cells(): RecyclerView {
        // Draining the looper first lets the adapter bind its rows before the list is read.
        idle()
        return findViewById(R.id.rvCreations)
    }

    private fun MyCreationActivity.cell(i: Int) =
        cells().findViewHolderForAdapterPosition(i) as CreationHolder

    private fun MyCreationActivity.tap(i: Int) = cell(i).itemView.performClick()

    @Test
    fun galleryShowsEachPictureTheEditorSaved() {
        // Before any save, the gallery has no cells.
        assertEquals(0, gallery().cells().childCount)
        val path = saveInEditor().getStringExtra("img_path")
        assertEquals(1, gallery().cells().childCount)
        // The gallery lists exactly the path the viewer received from the editor.
        assertEquals(listOf(path), MyCreationActivity.imagePaths)
    }

    @Test
    fun tapOpensViewerAndBackReturnsToGalleryOrHome() {
        val afterSave = Robolectric.buildActivity(CreationViewerActivity::class.java, saveInEditor()).setup().get()
        afterSave.onBackPressedDispatcher.onBackPressed()
        // A viewer opened after saving goes back to Home and finishes.
        assertEquals(HomeActivity::class.java.name, shadowOf(afterSave).nextStartedActivity.component!!.className)
        assertTrue(afterSave.isFinishing)

        val gallery = gallery()
        // Outside selection mode, a tap opens the viewer with that cell's path and finishes the
        // gallery. Back from that viewer returns to the gallery.
        gallery.tap(0)
        val opened = shadowOf(gallery).nextStartedActivity
        assertEquals(CreationViewerActivity::class.java.name, opened.component!!.className)
        assertEquals(MyCreationActivity.imagePaths!![0], opened.getStringExtra("img_path"))
        assertTrue(gallery.isFinishing)
        val fromGallery = Robolectric.buildActivity(CreationViewerActivity::class.java, opened).setup().get()
        fromGallery.onBackPressedDispatcher.onBackPressed()
        assertEquals(MyCreationActivity::class.java.name, shadowOf(fromGallery).nextStartedActivity.component!!.className)
        assertTrue(fromGallery.isFinishing)
    }

    @Test
    fun longPressSelectsAndDeleteRemovesSelectedPictures() {
        val files = save("a.jpg", "b.jpg", "c.jpg")
        val gallery = gallery()
        val delete = gallery.findViewById<View>(R.id.btnDelete)
        assertEquals(View.GONE, delete.visibility)
        // A long press starts selection with cell 0, and the following tap adds cell 2 instead of
        // opening it.
        gallery.cell(0).itemView.performLongClick()
        gallery.tap(2)
        // Positions follow imagePaths, not the order the files were written, so the chosen paths
        // are taken from the list and compared as sets.
        val chosen = listOf(MyCreationActivity.imagePaths!![0], MyCreationActivity.imagePaths!![2])
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        assertEquals(1, gallery.cells().childCount)
        // Delete removes exactly the selected files from disk, one cell remains, and the delete
        // button hides again.
        assertEquals(chosen.toSet(), files.filter { !it.exists() }.map { it.path }.toSet())
        assertEquals(View.GONE, delete.visibility)
    }

    @Test
    fun theMarkDeselectsAndDeselectingTheLastLeavesSelectionMode() {
        save("a.jpg", "b.jpg")
        val gallery = gallery()
        gallery.cell(0).itemView.performLongClick()
        gallery.tap(1)
        // selectedPositions lists positions in the order they were selected.
        assertEquals(listOf(0, 1), MyCreationActivity.selectedPositions)
        assertEquals(View.VISIBLE, gallery.cell(1).selectButton.visibility)
        // The mark button on a selected cell deselects it. Selection mode stays 1 while any cell
        // is still selected.
        gallery.cell(1).selectButton.performClick()
        assertEquals(listOf(0), MyCreationActivity.selectedPositions)
        assertEquals(1, gallery.selectionMode)
        gallery.cell(0).selectButton.performClick()
        // Deselecting the last cell returns selectionMode to 0 and hides delete, so the next tap
        // opens the viewer again.
        assertEquals(0, gallery.selectionMode)
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.btnDelete).visibility)
        gallery.tap(0)
        assertEquals(CreationViewerActivity::class.java.name, shadowOf(gallery).nextStartedActivity.component!!.className)
    }
}
