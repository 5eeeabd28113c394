package com.app.eyecolorchanger.ui.activities.creation

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.CreationHolder
import com.app.eyecolorchanger.ui.activities.home.HomeActivity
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
    private fun save(vararg names: String) = names.map {
        File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), it)
            .apply { writeBytes(byteArrayOf(1)) }
    }

    private fun gallery() = Robolectric.buildActivity(MyCreationActivity::class.java).setup().get()

    private fun MyCreationActivity.cells(): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById(R.id.rvCreations)
    }

    private fun MyCreationActivity.cell(i: Int) =
        cells().findViewHolderForAdapterPosition(i) as CreationHolder

    private fun MyCreationActivity.tap(i: Int) = cell(i).itemView.performClick()

    @Test
    fun galleryShowsEachSavedPicture() {
        assertEquals(0, gallery().cells().childCount)
        save("a.jpg", "b.jpg")
        assertEquals(2, gallery().cells().childCount)
    }

    @Test
    fun tapOpensViewerAndBackReturnsToGalleryOrHome() {
        val file = save("a.jpg")[0]
        val gallery = gallery()
        gallery.tap(0)
        val opened = shadowOf(gallery).nextStartedActivity
        assertEquals(CreationViewerActivity::class.java.name, opened.component!!.className)
        assertEquals(file.path, opened.getStringExtra("img_path"))
        assertTrue(gallery.isFinishing)

        val fromGallery = Robolectric.buildActivity(CreationViewerActivity::class.java, opened).setup().get()
        fromGallery.onBackPressedDispatcher.onBackPressed()
        assertEquals(MyCreationActivity::class.java.name, shadowOf(fromGallery).nextStartedActivity.component!!.className)
        assertTrue(fromGallery.isFinishing)

        val afterSave = Intent(RuntimeEnvironment.getApplication(), CreationViewerActivity::class.java)
            .putExtra("img_path", file.path).putExtra("isFromMain", false)
        val fromSave = Robolectric.buildActivity(CreationViewerActivity::class.java, afterSave).setup().get()
        fromSave.onBackPressedDispatcher.onBackPressed()
        assertEquals(HomeActivity::class.java.name, shadowOf(fromSave).nextStartedActivity.component!!.className)
        assertTrue(fromSave.isFinishing)
    }

    @Test
    fun longPressSelectsAndDeleteRemovesSelectedPictures() {
        val files = save("a.jpg", "b.jpg", "c.jpg")
        val gallery = gallery()
        val delete = gallery.findViewById<View>(R.id.btnDelete)
        assertEquals(View.GONE, delete.visibility)
        gallery.cell(0).itemView.performLongClick()
        gallery.tap(2)
        val chosen = listOf(MyCreationActivity.imagePaths!![0], MyCreationActivity.imagePaths!![2])
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        assertEquals(1, gallery.cells().childCount)
        assertEquals(chosen.toSet(), files.filter { !it.exists() }.map { it.path }.toSet())
        assertEquals(View.GONE, delete.visibility)
    }

    @Test
    fun tapsSelectAndTheMarkDeselects() {
        save("a.jpg", "b.jpg")
        val gallery = gallery()
        gallery.cell(0).itemView.performLongClick()
        gallery.tap(1)
        assertEquals(listOf(0, 1), MyCreationActivity.selectedPositions)
        assertEquals(View.VISIBLE, gallery.cell(1).selectButton.visibility)
        gallery.cell(1).selectButton.performClick()
        assertEquals(listOf(0), MyCreationActivity.selectedPositions)
        assertEquals(1, gallery.selectionMode)
    }

    @Test
    fun deselectingTheLastLeavesSelectionMode() {
        save("a.jpg")
        val gallery = gallery()
        gallery.cell(0).itemView.performLongClick()
        gallery.cell(0).selectButton.performClick()
        assertEquals(0, gallery.selectionMode)
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.btnDelete).visibility)
        gallery.tap(0)
        assertEquals(CreationViewerActivity::class.java.name, shadowOf(gallery).nextStartedActivity.component!!.className)
    }
}
