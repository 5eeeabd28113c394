/*
 * Runs the eye-editing flow of the app across three screens held in one activity. The result
 * screen opens first, showing a built-in model image with default eye masks. After a successful
 * crop returns, the cropped image is decoded at screen-width scale into the companion sourceBitmap
 * and shown in a face detection view where the two eye markers are placed. The f_next button
 * builds two eye editors from those markers. The s_next button hands their masks and positions to
 * a fresh result fragment, may save the eye geometry per image, and recycles the detection
 * bitmaps. createEyeMask draws the eyelid-shaped mask the editors use.
 */
package com.app.eyecolorchanger.ui.activities.eye

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import geometry.CPointF
import utils.SavedImageInfo

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

import faceview.FaceImageView

import app.eyecolor.ui.ResultScreenFragment

import java.io.FileNotFoundException
import java.io.InputStream

import listeners.DismissListener
import listeners.ExitDialogListener

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView

import utils.BitmapUtils

import app.tordarix.EyeEditorView
import views.FaceDetectionView

/**
 * The visibility of faceDetectionFrame, eyesViewFrame and fragmentsFrame acts as the screen state.
 * onActivityResult and onClick switch which frame is visible, and onBackPressed chooses its action
 * by reading them.
 */
class EyeActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set from the last successful crop. While it is null, the new result fragment gets a null
     * editImageUri, so s_next skips saving eye data.
     */
    var imageUri: Uri? = null
    /**
     * Read once in onCreate, and every view size derives from these two values. Face detection
     * views get 80% of the height and each eye editor gets half of that: a 2000 px screen gives
     * 1600 px and 800 px.
     */
    var screenHeight = 0
    var screenWidth = 0
    /**
     * Eye centers in pixels of the 600x875 model bitmap set in onCreate. setupEyeViews uses them,
     * with eyeDistance 372 - 213 = 159.
     */
    var leftEyeX: Float = 0f
    var rightEyeX: Float = 0f
    var leftEyeY: Float = 0f
    var rightEyeY: Float = 0f
    /**
     * Replaced by a new instance on each s_next. onBackPressed reads its sideIndex.
     */
    var resultFragment: ResultScreenFragment? = null
    /**
     * Both refer to the "setting" preferences, which hold the first_dector_view and first_eye_view
     * flags that limit each help picture to one showing.
     */
    lateinit var settingsPrefs: SharedPreferences
    lateinit var prefsEditor: SharedPreferences.Editor
    /**
     * Recycled in onDestroy. s_next replaces it with sourceBitmap when one exists.
     */
    var imageBitmap: Bitmap? = null
    var cropEyeView: FaceImageView? = null
    lateinit var faceDetectionFrame: FrameLayout
    lateinit var eyesViewFrame: FrameLayout
    lateinit var faceDetectionView: RelativeLayout
    lateinit var leftEyeContainer: LinearLayout
    lateinit var rightEyeContainer: LinearLayout
    /**
     * Its faceDetection supplies the marker points and the bitmap for the eye editors. It is
     * created only by a crop result, so that must happen before f_next.
     */
    var faceDetectionOverlay: FaceDetectionView? = null
    /**
     * s_next reads eyeMask, cx, cy, imageCx and imageCy from both editors, so f_next or
     * setupEyeViews must have built them first.
     */
    var leftEyeView: EyeEditorView? = null
    var rightEyeView: EyeEditorView? = null
    lateinit var fNextButton: Button
    lateinit var sNextButton: Button
    lateinit var fragmentsFrame: FrameLayout
    lateinit var helpDialog: Dialog
    lateinit var helpImage: ImageView

    /**
     * Sets up the views, the default eye masks, the result screen fragment
     * and the help dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved fragments are restored: the result screen's fragment keeps no state to rebuild
        // from, and a fresh one is added below.
        super.onCreate(null)
        setContentView(R.layout.activity_eye)

        // Get settings
        settingsPrefs = getSharedPreferences("setting", Context.MODE_PRIVATE)
        // Writes through this editor land in the same "setting" file that settingsPrefs reads.
        prefsEditor = getSharedPreferences("setting", Context.MODE_PRIVATE).edit()

        // Get screen size for later layout
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels

        // Initialize view references
        faceDetectionFrame = findViewById<View>(R.id.face_detection) as FrameLayout
        eyesViewFrame = findViewById<View>(R.id.eyes_view_frame) as FrameLayout
        faceDetectionView = findViewById<View>(R.id.face_detection_view) as RelativeLayout
        leftEyeContainer = findViewById<View>(R.id.left_eye) as LinearLayout
        rightEyeContainer = findViewById<View>(R.id.right_eye) as LinearLayout
        fNextButton = findViewById<View>(R.id.f_next) as Button
        sNextButton = findViewById<View>(R.id.s_next) as Button
        fragmentsFrame = findViewById<View>(R.id.fragments_frame) as FrameLayout
        // The result screen is the opening one. This frame is made visible and the fragment is
        // added into it below.
        fragmentsFrame.visibility = View.VISIBLE

        // Default eye mask bitmaps
        var leftEyeBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.left_eye_mask)
        // Nearest-neighbour scaling, since filter is false. The masks become the result screen's
        // default left and right masks.
        leftEyeBitmap = Bitmap.createScaledBitmap(leftEyeBitmap, 27, 23, false)

        var rightEyeBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.right_eye_mask)
        rightEyeBitmap = Bitmap.createScaledBitmap(rightEyeBitmap, 27, 22, false)

        // Default model image
        val imageModelBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.image_model)
        // Because the size is fixed at 600x875, the hardcoded eye coordinates below are pixel
        // positions in this bitmap. Setting sourceBitmap too gives s_next a bitmap even when no
        // crop has happened.
        imageBitmap = Bitmap.createScaledBitmap(imageModelBitmap, 600, 875, false)
        sourceBitmap = imageBitmap
        leftEyeX = 213f
        rightEyeX = 372f
        leftEyeY = 390f
        rightEyeY = 387f

        // Create and load result screen fragment (opening screen)
        resultFragment = ResultScreenFragment(this, screenWidth, screenHeight)
        // The left mask goes through setOriginalBitmap and the right through setEditedBitmap, each
        // with its center. s_next keeps the same pairing.
        resultFragment!!.setOriginalBitmap(leftEyeBitmap, leftEyeX, leftEyeY)
        resultFragment!!.setEditedBitmap(rightEyeBitmap, rightEyeX, rightEyeY)
        val fragmentTransaction1 = supportFragmentManager.beginTransaction()
        // The same tag is used by the replace in s_next.
        val tag = "result_screen_fragment_tag"
        fragmentTransaction1.add(
            R.id.fragments_frame, resultFragment!!, tag
        )
        // Fragment changes are kept off the back stack, so the back key reaches onBackPressed,
        // which does the navigation by frame visibility.
        fragmentTransaction1.disallowAddToBackStack()
        fragmentTransaction1.commit()

        // Help Dialog
        helpDialog = Dialog(this)
        // Android requires window features to be requested before setContentView.
        helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        helpDialog.setContentView(R.layout.help_dialog)
        helpImage = helpDialog.findViewById<View>(R.id.help_image) as ImageView
        val okDialogButton =
            helpDialog.findViewById<View>(R.id.ok) as AppCompatButton
        // One listener serves the dialog's ok button and both next buttons. onClick tells them
        // apart by view id.
        okDialogButton.setOnClickListener(this)
        fNextButton.setOnClickListener(this)
        sNextButton.setOnClickListener(this)
    }

    /**
     * Reads the size of the image behind the given URI and returns a bitmap of it,
     * scaled down so that its longer side fits the screen width when it is larger.
     *
     * @param imageUri
     * URI of the image to be read into bitmap
     * @return scaled bitmap for given file URI
     */
    fun decodeScaledBitmap(imageUri: Uri?): Bitmap? {
        var inputStream: InputStream? = null
        try {
            val contentResolver = contentResolver
            inputStream = contentResolver.openInputStream(imageUri!!)
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        }
        //Decode image size only
        val bitmapOptions = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
        // allocates no pixels.
        bitmapOptions.inJustDecodeBounds = true

        BitmapFactory.decodeStream(
            inputStream, null, bitmapOptions
        )
        inputStream?.close()
        val width = bitmapOptions.outWidth
        val height = bitmapOptions.outHeight
        try {
            val contentResolver = contentResolver
            contentResolver.openInputStream(imageUri!!)?.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // The longer side decides the scale, so portrait and landscape images are treated alike.
        val imageSize = if (width < height) height.toFloat() else width.toFloat()

        var scale = 1.0f
        // Example: screen width 1080 and image 4000x3000 give imageSize 4000 and scale 0.27, so
        // the requested size is 1080x810. An image whose longer side is at most the screen width
        // keeps scale 1.
        if (imageSize > 1.0f * screenWidth) {
            scale = (1.0f * screenWidth) / (1.0f * imageSize)
        }
        // The size asked for is the scaled one computed from the original bounds.
        return BitmapUtils.loadBitmap(
            this, imageUri,
            (width * scale).toInt(), (height * scale).toInt()
        )
    }

    /**
     * Set eyes view
     */
    fun setupEyeViews() {
        try {
            // Switches from face detection to the eye screen before building the editors from
            // imageBitmap and the stored eye coordinates.
            faceDetectionFrame.visibility = View.GONE
            eyesViewFrame.visibility = View.VISIBLE
            leftEyeView = EyeEditorView(
                this,
                screenWidth,
                (screenHeight * 0.8f * (1f / 2f)).toInt(),
                imageBitmap!!
            )
            leftEyeView!!.cx = leftEyeX
            leftEyeView!!.cy = leftEyeY
            // Both editors get the same distance between the eyes. The defaults give 159.
            leftEyeView!!.eyeDistance = rightEyeX - leftEyeX
            // Called only after cx, cy and eyeDistance have been assigned.
            leftEyeView!!.initEyePoints()
            // Clearing old children keeps one editor per container when the screen is built again.
            if (leftEyeContainer.childCount > 0) leftEyeContainer.removeAllViews()
            leftEyeContainer.addView(leftEyeView)
            rightEyeView = EyeEditorView(
                this,
                screenWidth,
                (screenHeight * 0.8f * (1f / 2f)).toInt(),
                imageBitmap!!
            )
            rightEyeView!!.cx = rightEyeX
            rightEyeView!!.cy = rightEyeY
            rightEyeView!!.eyeDistance = rightEyeX - leftEyeX
            rightEyeView!!.initEyePoints()
            if (rightEyeContainer.childCount > 0) rightEyeContainer.removeAllViews()
            rightEyeContainer.addView(rightEyeView)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Called when an activity started for a result returns
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Only RESULT_OK is handled. A cancelled crop leaves the current screen as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 203) {
                var resultUri: CropImageView.CropResult? = null
                if (result != null) resultUri =
                    result.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
                if (resultCode != RESULT_OK && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) resultUri!!
                // uriContent of the crop result becomes the image URI. It is also the key s_next
                // uses for saving eye data.
                imageUri = resultUri!!.uriContent
                // Stored in the companion field, so the value is shared beyond this activity
                // instance.
                sourceBitmap = decodeScaledBitmap(imageUri)
            }
            // A successful crop (203) moves to the face detection screen. The fragment's own requests
            // (1, 2, 6) reach this method under other request codes, so 6 can't be told apart by number.
            if (requestCode == 203) {
                // Hides the result screen and shows face detection.
                fragmentsFrame.visibility = View.INVISIBLE
                faceDetectionFrame.visibility = View.VISIBLE

                // Set help Image and Show the Dialog here only for the First Time
                if (settingsPrefs.getInt("first_dector_view", 0) == 0) {
                    helpDialog.show()
                    helpImage.visibility = View.VISIBLE
                    // help1 is used for face detection and help2 for the eye screen.
                    helpImage.setBackgroundResource(R.drawable.help1)
                    prefsEditor.putInt("first_dector_view", 1)
                    prefsEditor.commit()
                }
                // The !! throws if decoding returned null.
                cropEyeView = FaceImageView(
                    this,
                    screenWidth, (screenHeight * 0.8f).toInt(),
                    sourceBitmap!!
                )
                faceDetectionOverlay = FaceDetectionView(
                    this,
                    screenWidth,
                    (screenHeight * 0.8f).toInt(),
                    cropEyeView!!
                )
                // A repeated crop replaces the previous overlay instead of stacking a new one on
                // top.
                if (faceDetectionView.childCount > 0) faceDetectionView.removeAllViews()
                faceDetectionView.addView(faceDetectionOverlay)
            }
        }
    }

    override fun onBackPressed() {
        // Chooses by the visible frame: face detection asks before leaving, the eye screen steps
        // back, and anything else asks before exiting.
        if (faceDetectionFrame.visibility == View.VISIBLE) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(R.string.adjust_markers)
            alertDialog.setMessage(R.string.adjust_markers_and_press_next)
            alertDialog.setPositiveButton(R.string.go_back, ExitDialogListener(this,0))
            alertDialog.setNegativeButton(R.string.ok, DismissListener(0))
            alertDialog.show()
        } else if (eyesViewFrame.visibility == View.VISIBLE) {
            // A sideIndex of 1 returns to face detection. Any other value returns to the result
            // screen.
            if (resultFragment!!.sideIndex == 1) {
                eyesViewFrame.visibility = View.GONE
                faceDetectionFrame.visibility = View.VISIBLE
            } else {
                eyesViewFrame.visibility = View.GONE
                fragmentsFrame.visibility = View.VISIBLE
            }
        } else {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(R.string.alert_)
            alertDialog.setMessage(R.string.are_you_sure_want_to_exit_without_saving_)
            alertDialog.setPositiveButton(R.string.yes, ExitDialogListener(this,1))
            alertDialog.setNegativeButton(R.string.no, DismissListener(1))
            alertDialog.show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The editors are built from the face detection's own face image bitmap, so their
            // coordinates are in that bitmap and not in imageBitmap.
            R.id.f_next -> {
                faceDetectionFrame.visibility = View.GONE
                eyesViewFrame.visibility = View.VISIBLE
                // Set help Image and Show the Dialog here only for the first time
                if (settingsPrefs.getInt("first_eye_view", 0) == 0) {
                    helpDialog.show()
                    helpImage.visibility = View.VISIBLE
                    helpImage.setBackgroundResource(R.drawable.help2)
                    prefsEditor.putInt("first_eye_view", 1)
                    prefsEditor.commit()
                }
                leftEyeView = EyeEditorView(
                    this,
                    screenWidth,
                    (screenHeight * 0.8f * (1f / 2f)).toInt(),
                    faceDetectionOverlay!!.faceDetection!!
                        .faceImage!!.bitmap!!
                )
                // The left eye is the detected point with the smaller x
                leftEyeView!!.cx = if (faceDetectionOverlay!!.faceDetection!!.pointA!!.x <= faceDetectionOverlay!!.faceDetection!!.pointB!!.x) faceDetectionOverlay!!.faceDetection!!.pointA!!.x else faceDetectionOverlay!!.faceDetection!!.pointB!!.x
                leftEyeView!!.cy = if (faceDetectionOverlay!!.faceDetection!!.pointA!!.x <= faceDetectionOverlay!!.faceDetection!!.pointB!!.x) faceDetectionOverlay!!.faceDetection!!.pointA!!.y else faceDetectionOverlay!!.faceDetection!!.pointB!!.y
                // Both eyes use the first entry of eyeDistances().
                leftEyeView!!.eyeDistance =
                    faceDetectionOverlay!!.faceDetection!!.eyeDistances()[0]
                leftEyeView!!.initEyePoints()
                if (leftEyeContainer.childCount > 0) leftEyeContainer.removeAllViews()
                leftEyeContainer.addView(leftEyeView)
                rightEyeView = EyeEditorView(
                    this,
                    screenWidth,
                    (screenHeight * 0.8f * (1f / 2f)).toInt(),
                    faceDetectionOverlay!!.faceDetection!!
                        .faceImage!!.bitmap!!
                )
                // Mirrors the left-eye choice: the right eye is the point with the larger x. With
                // pointA.x 300 and pointB.x 150, left gets B and right gets A. When the x values
                // are equal, A goes left and B goes right.
                rightEyeView!!.cx = if (faceDetectionOverlay!!.faceDetection!!.pointA!!.x <= faceDetectionOverlay!!.faceDetection!!.pointB!!.x) faceDetectionOverlay!!.faceDetection!!.pointB!!.x else faceDetectionOverlay!!.faceDetection!!.pointA!!.x
                rightEyeView!!.cy = if (faceDetectionOverlay!!.faceDetection!!.pointA!!.x <= faceDetectionOverlay!!.faceDetection!!.pointB!!.x) faceDetectionOverlay!!.faceDetection!!.pointB!!.y else faceDetectionOverlay!!.faceDetection!!.pointA!!.y
                rightEyeView!!.eyeDistance =
                    faceDetectionOverlay!!.faceDetection!!.eyeDistances()[0]
                rightEyeView!!.initEyePoints()
                if (rightEyeContainer.childCount > 0) rightEyeContainer.removeAllViews()
                rightEyeContainer.addView(rightEyeView)
            }
            R.id.s_next -> {
                // When no crop has happened, imageBitmap stays the model bitmap.
                if (sourceBitmap != null) {
                    imageBitmap = sourceBitmap
                }
                System.gc()
                val crossFade =
                    supportFragmentManager.beginTransaction()
                // The old fragment is removed in its own transaction before a new instance is
                // configured and put in place by replace.
                crossFade.remove(resultFragment!!)
                crossFade.commit()
                resultFragment = ResultScreenFragment(this, screenWidth, screenHeight)
                resultFragment!!.editImageUri = imageUri
                eyesViewFrame.visibility = View.GONE
                fragmentsFrame.visibility = View.VISIBLE
                // Each position handed over is the editor's cx plus imageCx, and cy plus imageCy.
                resultFragment!!.setOriginalBitmap(
                    leftEyeView!!.eyeMask!!,
                    leftEyeView!!.cx + leftEyeView!!.imageCx, leftEyeView!!.cy + leftEyeView!!.imageCy
                )
                resultFragment!!.setEditedBitmap(
                    rightEyeView!!.eyeMask!!,
                    rightEyeView!!.cx + rightEyeView!!.imageCx, rightEyeView!!.cy + rightEyeView!!.imageCy
                )
                val fragmentTransaction =
                    supportFragmentManager.beginTransaction()
                val tag = "result_screen_fragment_tag"
                fragmentTransaction.replace(
                    R.id.fragments_frame, resultFragment!!, tag
                )
                fragmentTransaction.disallowAddToBackStack()
                fragmentTransaction.commit()
                // Eye data is saved only when a URI exists and the fragment's preferences hold
                // true under the URI string as key.
                if (resultFragment!!.editImageUri != null) {
                    if (resultFragment!!.preferences!!.getBoolean(
                            resultFragment!!.editImageUri.toString(), false
                        )
                    ) {
                        // Save the eye positions of both eye views for this image
                        val current = resultFragment!!.hostContext as EyeActivity?
                        val leftView = current!!.leftEyeView!!
                        val rightView = current.rightEyeView!!
                        val hostContext = resultFragment!!.hostContext!!
                        // The arguments are radius, image offsets, the eye bitmap's height before
                        // its width, and then cx and cy.
                        val leftInfo: SavedImageInfo = SavedImageInfo(hostContext,
                            leftView.eyeRadius,
                            leftView.imageCx,
                            leftView.imageCy,
                            leftView.eyeBitmap!!.height,
                            leftView.eyeBitmap!!.width,
                            leftView.cx,
                            leftView.cy
                        )
                        // All four eye points are converted with toImagePoint before being stored.
                        leftInfo.point1 = leftView.toImagePoint(leftView.point1)
                        leftInfo.point2 = leftView.toImagePoint(leftView.point2)
                        leftInfo.point3 = leftView.toImagePoint(leftView.point3)
                        leftInfo.point4 = leftView.toImagePoint(leftView.point4)
                        // The file name is the URI string plus "left.txt" or "right.txt", so each
                        // image gets its own pair of files.
                        leftInfo.save(resultFragment!!.editImageUri.toString() + "left.txt")
                        val rightInfo: SavedImageInfo = SavedImageInfo(hostContext,
                            rightView.eyeRadius,
                            rightView.imageCx,
                            rightView.imageCy,
                            rightView.eyeBitmap!!.height,
                            rightView.eyeBitmap!!.width,
                            rightView.cx,
                            rightView.cy
                        )
                        rightInfo.point1 = rightView.toImagePoint(rightView.point1)
                        rightInfo.point2 = rightView.toImagePoint(rightView.point2)
                        rightInfo.point3 = rightView.toImagePoint(rightView.point3)
                        rightInfo.point4 = rightView.toImagePoint(rightView.point4)
                        rightInfo.save(resultFragment!!.editImageUri.toString() + "right.txt")
                    }
                }

                // clean up face detection bitmaps
                val overlay =
                    faceDetectionOverlay?.faceDetection

                // Runs after the result fragment has received the masks from the eye editors, not
                // from the detection. Each detection bitmap is recycled and then set to null so
                // that no later code reaches a recycled bitmap through these fields.
                if (overlay != null) {
                    overlay.maskBitmap?.let {
                        overlay.maskBitmap!!.recycle()
                    }
                    overlay.maskBitmap = null
                    overlay.leftMaskBitmap?.let {
                        overlay.leftMaskBitmap!!.recycle()
                    }
                    overlay.leftMaskBitmap = null
                    overlay.scaledBitmap?.let {
                        overlay.scaledBitmap!!.recycle()
                    }
                    overlay.scaledBitmap = null
                    overlay.rightMaskBitmap?.let {
                        overlay.rightMaskBitmap!!.recycle()
                    }
                    overlay.rightMaskBitmap = null

                    overlay.resultBitmap?.let {
                        overlay.resultBitmap!!.recycle()
                    }
                    overlay.resultBitmap = null


                    for (i in 0..9) {
                        System.gc()
                    }
                }
            }
            // Closes the help dialog that the first-time checks opened.
            R.id.ok -> helpDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (imageBitmap != null) {
            // The isRecycled check keeps an already recycled bitmap from being recycled again.
            if (!imageBitmap!!.isRecycled) {
                imageBitmap!!.recycle()
            }
        }
        System.gc()
    }

    companion object {

        @JvmField
        var sourceBitmap: Bitmap? = null

        /**
         * Create Eye Mask bitmap to apply on image
         *
         * @param radius eye radius
         * @param point1 eye point1
         * @param point2 eye point2
         * @param point3 eye point3
         * @param point4 eye point4
         * @param width bitmap width
         * @param height bitmap height
         * @param offsetX offset x
         * @param offsetY offset y
         * @return eye bitmap image
         */
        @JvmStatic
        fun createEyeMask(
            radius: Float,
            point1: CPointF,
            point2: CPointF,
            point3: CPointF,
            point4: CPointF,
            width: Int,
            height: Int,
            offsetX: Float,
            offsetY: Float
        ): Bitmap? {
            // Returns null for a non-positive size, or when width + offsetX or height + offsetY is
            // not positive.
            if (width <= 0 || height <= 0 || width + offsetX <= 0 || height + offsetY <= 0) {
                return null
            }
            try {
                // The eyelid shape is drawn here in the coordinates of the four points, at full
                // width x height.
                val drawnEyeBitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(drawnEyeBitmap)
                // A square of side 2*radius, truncated: radius 20.6 gives 41x41. A radius below
                // 0.5 gives size 0, createBitmap throws IllegalArgumentException, and the catch
                // returns null.
                var eyeBitmap = Bitmap.createBitmap(
                    (radius * 2).toInt(), (radius * 2).toInt(), Bitmap.Config.ARGB_8888
                )
                val canvas1 = Canvas(eyeBitmap)
                val blackPaint = Paint()
                blackPaint.color = Color.BLACK
                val greenPaint = Paint()
                greenPaint.color = Color.GREEN
                // A filled green disc fills the square. Its alpha decides where the SRC_IN draw
                // below keeps pixels.
                canvas1.drawCircle(
                    eyeBitmap.width * 0.5f, eyeBitmap.height * 0.5f,
                    eyeBitmap.width * 0.5f, greenPaint
                )
                val path = Path()
                // Goes from point1 to point2 along a curve whose control point is 24 px above the
                // average y. For point1 (10,50) and point2 (60,46) the control point is (35,24).
                path.moveTo(point1.x, point1.y)
                var x: Float = (point1.x + point2.x) / 2.0f
                var y: Float = (point2.y - 24.0f + point1.y - 24.0f) / 2.0f
                path.quadTo(
                    x,
                    y,
                    point2.x, point2.y
                )
                // Straight down to point4, then a curve to point3 bending 24 px below, then back
                // to point1. point1 and point2 form the upper edge, and point4 sits on point2's
                // side.
                path.lineTo(point4.x, point4.y)
                x = (point4.x + point3.x) / 2.0f
                y = (point3.y + 24.0f + point4.y + 24.0f) / 2.0f
                path.quadTo(x, y, point3.x, point3.y)
                path.lineTo(point1.x, point1.y)
                // A default Paint fills the path, so the whole eyelid area is solid black.
                canvas.drawPath(path, blackPaint)
                val maskPaint = Paint()
                // SRC_IN keeps drawn pixels only where the disc has alpha. The result is the black
                // eyelid shape clipped to the circle, and transparent everywhere else.
                maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                // The offsets place point (offsetX, offsetY) of the drawing at the square's
                // center. With radius 20 and offset (100,80) the drawing starts at (-80,-60), so
                // pixel (100,80) lands on (20,20).
                canvas1.drawBitmap(
                    drawnEyeBitmap,
                    eyeBitmap.width * (1f / 2f) - offsetX,
                    eyeBitmap.height * (1f / 2f) - offsetY,
                    maskPaint
                )
                return eyeBitmap
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            return null
        }
    }
}
