/*
 * Full-screen viewer for one saved picture. The path comes from the img_path extra. Back is taken
 * over so that it starts the gallery or the Home screen and then finishes this viewer.
 */
package com.app.eyecolorchanger.ui.activities.creation

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity

import com.app.eyecolorchanger.ui.activities.home.HomeActivity
import com.bumptech.glide.Glide

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

/**
 * Shows the picture at img_path. Back returns to the gallery when it opened this viewer
 * (isFromMain), else Home.
 */
class CreationViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_creation_viewer)
        // A missing extra gives a null path, which Glide treats as a failed load.
        Glide.with(this).load(intent.getStringExtra("img_path")).into(findViewById<ImageView>(R.id.imgCreation))
        val isFromMain = intent.getBooleanExtra("isFromMain", false)
        // The callback is tied to this activity's lifecycle and replaces the default back
        // behaviour.
        onBackPressedDispatcher.addCallback(this) {
            startActivity(
                if (isFromMain) Intent(this@CreationViewerActivity, MyCreationActivity::class.java)
                else Intent(this@CreationViewerActivity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            // Finishing here keeps this viewer out of the back stack.
            finish()
        }
    }
}
