/*
 * Lists every file in the app's external Pictures folder, newest first, in a three-column grid. A
 * static selection list is shared with CreationAdapter, and the delete button removes the selected
 * files.
 */
package com.app.eyecolorchanger.ui.activities.creation

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File

import app.ui.adapters.CreationAdapter

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

/**
 * The gallery of the pictures the text and sticker editor saves in the app's Pictures folder.
 * selectionMode 1 shows the delete button for the selected cells.
 */
class MyCreationActivity : AppCompatActivity() {
    companion object {
        /**
         * Static so that CreationAdapter and its click listeners can read and change it without a
         * reference to this activity. It holds adapter positions.
         */
        val selectedPositions: MutableList<Int> = ArrayList()
        /**
         * Static and the same list object that the adapter gets. A removal through here is
         * therefore also a removal from the adapter's data.
         */
        var imagePaths: ArrayList<String>? = null
    }

    var selectionMode = 0
    lateinit var adapter: CreationAdapter
    lateinit var deleteButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_creation)
        // Positions left over from an earlier visit would refer to a different list, so they are
        // cleared.
        selectedPositions.clear()
        // listFiles returns null when the folder is missing or cannot be read, and orEmpty turns
        // that into an empty grid.
        val files = getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles().orEmpty()
        val paths = ArrayList(files.filter { it.isFile }.sortedByDescending { it.lastModified() }.map { it.path })
        imagePaths = paths
        adapter = CreationAdapter(this, paths)
        val grid = findViewById<RecyclerView>(R.id.rvCreations)
        grid.layoutManager = GridLayoutManager(this, 3)
        grid.adapter = adapter
        deleteButton = findViewById(R.id.btnDelete)
        deleteButton.setOnClickListener { deleteSelected() }
    }

    /**
     * 1 shows the delete button, and any other value hides it.
     */
    fun updateSelectionMode(mode: Int) {
        deleteButton.visibility = if (mode == 1) View.VISIBLE else View.GONE
    }

    fun deleteSelected() {
        val paths = imagePaths!!
        // Removing from the highest position first keeps the lower positions valid. With positions
        // 1 and 3 selected, 3 is removed and then 1.
        for (position in selectedPositions.sortedDescending()) {
            // removeAt returns the path it removed, and that file is then deleted from storage.
            File(paths.removeAt(position)).delete()
        }
        selectedPositions.clear()
        // A full refresh is used because several positions can go at once.
        adapter.notifyDataSetChanged()
        selectionMode = 0
        updateSelectionMode(selectionMode)
    }
}
