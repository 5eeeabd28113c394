/*
 * Drives EyeActivity under Robolectric through its photo flow: the gallery or camera pick, the
 * cropper round trip, face markers, eye editing and the lensed result, plus back navigation,
 * saved-eye restore and recreation. Helpers write single-colour PNGs, build multi-pointer touches
 * and answer the picker, camera and cropper by feeding results through the activity's shadow. They
 * idle the main looper after each step so posted work lands before the asserts.
 * FaceDetectionView.detector is a class-level hook that some tests replace with a fixed answer,
 * and restoreDetector puts the default back after every test so the stub cannot leak.
 */
package com.app.eyecolorchanger.ui.activities.eye

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.eyecolor.ui.ResultScreenFragment
import app.tordarix.EyeEditorView
import app.tordarix.TordaRixView
import com.app.eyecolorchanger.widgets.VerticalSeekBar
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import views.FaceDetectionView
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EyeActivityTest {
    /**
     * Read when the test instance is built, before any test body swaps the hook, so
     * restoreDetector has the original to put back.
     */
    private val defaultDetector = FaceDetectionView.detector

    @After
    fun restoreDetector() {
        FaceDetectionView.detector = defaultDetector
    }

    /**
     * setup() takes the activity through create and resume and makes it visible, so views have
     * sizes before the test touches them.
     */
    private fun launch(): EyeActivity = Robolectric.buildActivity(EyeActivity::class.java).setup().get()

    /**
     * Runs everything queued on the main looper; Robolectric's paused looper otherwise leaves
     * posted callbacks and fragment transactions pending.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Setting selectedItemId fires the navigation's item listener just as a tap would.
     */
    private fun nav(a: EyeActivity, id: Int) {
        a.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = id
        idle()
    }

    /**
     * Writes a 400×300 PNG of one colour into the cache dir and returns its file Uri; the colour
     * lets later asserts tell which photo reached a view.
     */
    private fun photo(a: Activity, name: String, color: Int): Uri {
        val file = File(a.cacheDir, name)
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Pointer i takes xy[2i], xy[2i+1] and id i, so (100, 180, 140, 180) gives pointer 0 at (100,
     * 180) and pointer 1 at (140, 180); an odd trailing value is dropped by the integer division.
     */
    private fun touch(v: View, action: Int, vararg xy: Float) {
        val n = xy.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f; size = 1f } }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /**
     * A single move straight to the end point, so the view sees the whole offset in one step.
     */
    private fun drag(v: View, x: Float, y: Float, dx: Float, dy: Float) {
        touch(v, MotionEvent.ACTION_DOWN, x, y)
        touch(v, MotionEvent.ACTION_MOVE, x + dx, y + dy)
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy)
    }

    /** Checks the cropper's activity was asked to crop source, then answers as it does (CropImageActivity can't load images under Robolectric). */
    private fun crop(a: EyeActivity, source: Uri) {
        // This pops the next recorded start-for-result, so an earlier unread start would be taken
        // here instead of the cropper's.
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(203, started.requestCode)
        assertEquals(CropImageActivity::class.java.name, started.intent.component!!.className)
        assertEquals(source, started.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")!!.getParcelable<Uri>("CROP_IMAGE_EXTRA_SOURCE"))
        // The result carries source itself, so the activity goes on with the same image it sent.
        val result = CropImage.ActivityResult(null, source, null, floatArrayOf(), Rect(), 0, Rect(), 1)
        // receiveResult matches started.intent, which routes the answer to whoever asked for the
        // crop.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result))
        idle()
    }

    /**
     * The face-detection frame must stay hidden until the crop returns; afterwards the result
     * fragments are hidden with INVISIBLE, not GONE.
     */
    private fun gallery(a: EyeActivity, picked: Uri) {
        nav(a, R.id.gallerybtn_eycolor)
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        assertEquals(View.GONE, a.faceDetectionFrame.visibility)
        crop(a, picked)
        assertEquals(View.VISIBLE, a.faceDetectionFrame.visibility)
        assertEquals(View.INVISIBLE, a.fragmentsFrame.visibility)
    }

    /** Next, then the left eye's centre and lid point and the right eye's size handle dragged, then Next. */
    private fun editEyes(a: EyeActivity) {
        // Next on the face screen builds the two eye editors from the markers.
        a.fNextButton.performClick()
        assertEquals(View.VISIBLE, a.eyesViewFrame.visibility)
        val left = a.leftEyeView!!
        val right = a.rightEyeView!!
        val cx = left.cx
        // The touch lands at imageLeft + cx * sf, imageTop + cy * sf in the view; a 12 px drag
        // there must change cx by 12 / sf, e.g. by 6 when sf is 2.
        drag(left, left.imageLeft + cx * left.sf, left.imageTop + left.cy * left.sf, 12f, 0f)
        assertEquals(cx + 12f / left.sf, left.cx, 0.01f)
        val lid = left.point1.y
        // point1 is held in view coordinates, so a 5 px drag moves it by exactly 5.
        drag(left, left.point1.x, lid, 0f, 5f)
        assertEquals(lid + 5f, left.point1.y, 0.01f)
        val radius = right.eyeRadius
        // Grabbing the point cx + eyeRadius right of the centre must grow eyeRadius by 12 / sf
        // instead of moving the eye.
        drag(right, right.imageLeft + (right.cx + radius) * right.sf, right.imageTop + right.cy * right.sf, 12f, 0f)
        assertEquals(radius + 12f / right.sf, right.eyeRadius, 0.01f)
        // Next must hide the editors and hand over to the result fragments.
        a.sNextButton.performClick()
        idle()
        assertEquals(View.GONE, a.eyesViewFrame.visibility)
        assertEquals(View.VISIBLE, a.fragmentsFrame.visibility)
    }

    /**
     * Draws the view once into a throwaway 1×1 canvas so its drawing code runs, then reports
     * whether image differs from sourceBitmap at (x, y).
     */
    private fun lensed(view: TordaRixView, x: Float, y: Float): Boolean {
        view.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        return view.sourceBitmap.getPixel(x.toInt(), y.toInt()) != view.image.getPixel(x.toInt(), y.toInt())
    }

    @Test
    fun opensOnTheModelWithLensOnBothEyes_opacityBarPinchAndDrag() {
        // Launched with no photo, the result screen already shows a.imageBitmap with lenses placed
        // at fixed spots.
        val a = launch()
        val view = ResultScreenFragment.overlayView!!
        // assertSame: the overlay works on the activity's bitmap object itself.
        assertSame(a.imageBitmap, view.sourceBitmap)
        assertEquals(213f, view.firstOverlayX)
        assertEquals(387f, view.secondOverlayY)
        val bar = a.findViewById<VerticalSeekBar>(R.id.opacity_bar)!!
        // At launch the overlay's opacity equals the bar's progress.
        assertEquals(bar.progress, view.opacity)
        assertTrue(lensed(view, 213f, 390f) && lensed(view, 372f, 387f))
        // A touch halfway up the vertical bar sets opacity to 128.
        touch(bar, MotionEvent.ACTION_DOWN, 5f, bar.height / 2f)
        assertEquals(128, view.opacity)
        val centerX = view.centerX
        // A drag starting on centerX, centerY moves the lens; 20 px to the right moves centerX by
        // 20.
        drag(view, view.centerX, view.centerY, 20f, 0f)
        assertEquals(centerX + 20f, view.centerX, 0.01f)
        val scale = view.scaleFactor
        // Pinch: the second finger comes down 40 px from the first, then the pair spreads to 280
        // and then 320 px apart, which must raise scaleFactor.
        touch(view, MotionEvent.ACTION_DOWN, 100f, 180f)
        // (1 shl 8) puts pointer index 1 into the action's pointer-index bits, marking the second
        // finger as the one going down.
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl 8), 100f, 180f, 140f, 180f)
        touch(view, MotionEvent.ACTION_MOVE, 20f, 180f, 300f, 180f)
        touch(view, MotionEvent.ACTION_MOVE, 0f, 180f, 320f, 180f)
        assertTrue(view.scaleFactor > scale)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun eyeEditorFillsTheWidth_aBlockedCornerMovesNoOther_maskKeepsTheDrawnLids() {
        // A 200×200 bitmap shown in a 150×150 editor.
        val image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val v = EyeEditorView(RuntimeEnvironment.getApplication(), 150, 150, image)
        v.cx = 100f
        v.cy = 100f
        v.eyeDistance = 200f
        v.initEyePoints()
        // Edges at 0 and 150 mean the image is scaled to the full view width.
        assertEquals(0f, v.imageLeft, 0.01f)
        assertEquals(150f, v.imageRight, 0.01f)
        // Takes the y of all four points and compares them as one list, so a move of any one of
        // them shows up.
        val corners = { listOf(v.point1, v.point2, v.point3, v.point4).map { it.y } }
        val before = corners()
        // Dragging point1 up by 5 px must leave every point where it was, point1 included.
        drag(v, v.point1.x, v.point1.y, 0f, -5f)
        assertEquals(before, corners())
        // Upper lids on the centre line: the drawn curve peaks 12 view px, 8 bitmap px, above it.
        v.point1.y = v.imageTop + v.cy * v.sf
        v.point2.y = v.point1.y
        val mask = v.eyeMask
        // Scans the middle column from the top for the first row with any alpha; first throws if
        // the whole column is transparent.
        val top = (0 until mask.height).first { Color.alpha(mask.getPixel(mask.width / 2, it)) > 0 }
        assertEquals(mask.height / 2 - 8f, top.toFloat(), 1f)
    }

    @Test
    fun galleryPhotoIsCroppedThenEyesAreFoundShapedAndLensed() {
        // Every detection now returns 160, 120, 100, whatever the photo holds.
        FaceDetectionView.detector = { floatArrayOf(160f, 120f, 100f) }
        val a = launch()
        gallery(a, photo(a, "pick.png", Color.rgb(200, 150, 120)))
        // The first detection shows the help dialog and stores first_dector_view as 1.
        assertTrue(a.helpDialog.isShowing)
        assertEquals(1, a.settingsPrefs.getInt("first_dector_view", 0))
        val face = a.faceDetectionOverlay!!.faceDetection!!
        assertSame(EyeActivity.sourceBitmap, face.faceImage!!.bitmap)
        // 320 wide from the 400×300 photo, so 240 high at the same ratio, which the drag below
        // relies on.
        assertEquals(320, face.faceImage!!.bitmap.width)
        // The markers sit half of 100 to each side of 160: 160 − 50 = 110 and 160 + 50 = 210.
        assertEquals(110f, face.pointA!!.x)
        assertEquals(210f, face.pointB!!.x)
        // The 240 px high bitmap is centred vertically, so bitmap y 120 is 120 + (viewHeight −
        // 240) / 2 in the view; dragging pointB 10 px right widens the first distance from 100 to
        // 110.
        drag(face, 210f, 120f + (face.viewHeight - 240) / 2f, 10f, 0f)
        assertEquals(110f, face.eyeDistances()[0], 0.01f)
        editEyes(a)
        // first_eye_view is stored once the eye editors have been shown.
        assertEquals(1, a.settingsPrefs.getInt("first_eye_view", 0))
        val view = ResultScreenFragment.overlayView!!
        val left = a.leftEyeView!!
        assertSame(EyeActivity.sourceBitmap, view.sourceBitmap)
        // The first lens x is the left editor's cx shifted by its imageCx.
        assertEquals(left.cx + left.imageCx, view.firstOverlayX)
        assertTrue(lensed(view, view.firstOverlayX, view.firstOverlayY) && lensed(view, view.secondOverlayX, view.secondOverlayY))
    }

    @Test
    fun cameraShotIsWrittenToTheProviderFileThenCropped() {
        val a = launch()
        // The camera item starts ACTION_IMAGE_CAPTURE with an output Uri.
        nav(a, R.id.camerabtn_eycolor)
        val shot = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The result fragment owns the file the camera must fill; the intent's "output" extra has
        // to be that file's FileProvider Uri under this authority.
        val file = a.resultFragment!!.imageFile!!
        val provider = "eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.provider"
        assertEquals(FileProvider.getUriForFile(a, provider, file), shot.intent.getParcelableExtra<Uri>("output"))
        // Fills the file with a blue PNG and answers RESULT_OK with no data, so the activity has
        // to read the image from the file.
        file.writeBytes(File(photo(a, "shot.png", Color.BLUE).path!!).readBytes())
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null)
        idle()
        // The cropper must receive the plain file Uri, not the provider Uri.
        crop(a, Uri.fromFile(file))
        assertEquals(View.VISIBLE, a.faceDetectionFrame.visibility)
        // Blue at (5, 5) shows the face screen got the written file.
        assertEquals(Color.BLUE, a.faceDetectionOverlay!!.faceDetection!!.faceImage!!.bitmap.getPixel(5, 5))
    }

    /**
     * Matches the newest dialog's message against a string resource before pressing button, so the
     * wrong dialog fails the test.
     */
    private fun answer(text: Int, button: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(dialog.context.getString(text), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(button).performClick()
        idle()
    }

    @Test
    fun backAsksOnFaceDetectionAndResultScreens_eyeEditorsGoBackBySide() {
        val a = launch()
        gallery(a, photo(a, "back.png", Color.GRAY))
        a.fNextButton.performClick()
        // Back from the eye editors returns to face detection without a dialog.
        a.onBackPressed()
        assertEquals(View.VISIBLE, a.faceDetectionFrame.visibility)
        // Back on face detection asks first; yes leaves it for the result screen.
        a.onBackPressed()
        answer(R.string.adjust_markers_and_press_next, AlertDialog.BUTTON_POSITIVE)
        assertEquals(View.GONE, a.faceDetectionFrame.visibility)
        assertEquals(View.VISIBLE, a.fragmentsFrame.visibility)
        // Adjust eyes on the result screen opens the editors with sideIndex 2.
        nav(a, R.id.adjust_eyesbtn_eycolor)
        assertEquals(2, a.resultFragment!!.sideIndex)
        assertEquals(View.VISIBLE, a.eyesViewFrame.visibility)
        // Back from editors opened this way returns to the result screen, not to face detection.
        a.onBackPressed()
        assertEquals(View.VISIBLE, a.fragmentsFrame.visibility)
        // Back on the result screen asks before quitting: no keeps the activity, yes finishes it.
        a.onBackPressed()
        answer(R.string.are_you_sure_want_to_exit_without_saving_, AlertDialog.BUTTON_NEGATIVE)
        assertTrue(!a.isFinishing)
        a.onBackPressed()
        answer(R.string.are_you_sure_want_to_exit_without_saving_, AlertDialog.BUTTON_POSITIVE)
        assertTrue(a.isFinishing)
    }

    @Test
    fun savedEyesRebuildTheImagesResultOnRequest6_eachEyeFromItsOwnPoints() {
        FaceDetectionView.detector = { floatArrayOf(160f, 120f, 100f) }
        val a = launch()
        val uri = photo(a, "saved.png", Color.rgb(200, 150, 120))
        // Marks this photo's Uri as saved and stores uri_path with a prefix ahead of '!'; the
        // rebuilt screen must still open on uri.
        a.settingsPrefs.edit().putBoolean(uri.toString(), true).putString("uri_path", "other!$uri").commit()
        gallery(a, uri)
        editEyes(a)
        val name = uri.toString().replace(File.separator, "")
        assertTrue(File(a.filesDir, name + "left.txt").exists() && File(a.filesDir, name + "right.txt").exists())
        val right = a.rightEyeView!!
        val before = a.resultFragment!!
        // Started from the fragment, so the answer comes back with code 6; confirm_image 1 must
        // rebuild the result screen.
        val request = Intent("confirm")
        before.startActivityForResult(request, 6)
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("confirm_image", 1))
        idle()
        // A new fragment replaces the old one, opened on uri, with face detection skipped.
        assertNotSame(before, a.resultFragment)
        assertEquals(uri, a.resultFragment!!.editImageUri)
        assertEquals(View.VISIBLE, a.fragmentsFrame.visibility)
        assertEquals(View.GONE, a.faceDetectionFrame.visibility)
        val view = ResultScreenFragment.overlayView!!
        // The second lens is placed from the right editor's own values.
        assertEquals(right.cx + right.imageCx, view.secondOverlayX)
        val mask = view.secondOverlayBitmap
        // The mask is as wide as twice eyeRadius, truncated, and has alpha one pixel from its left
        // edge on the middle row.
        assertEquals((right.eyeRadius * 2).toInt(), mask.width)
        assertTrue(Color.alpha(mask.getPixel(1, mask.height / 2)) > 0)
    }

    @Test
    fun pickOrRestoreWithoutDataOrWithoutSavedEyesKeepsTheResultScreen() {
        val a = launch()
        val shown = a.resultFragment!!
        val overlay = ResultScreenFragment.overlayView
        a.settingsPrefs.edit().putString("uri_path", "gone").commit()
        // Three answers that must change nothing: a cancelled pick with no data, code 6 with no
        // data and code 6 with confirm_image 0; uri_path names nothing saved.
        for ((code, data) in listOf(3 to null, 6 to null, 6 to Intent().putExtra("confirm_image", 0))) {
            // Each request gets its own action so receiveResult matches exactly that request.
            val request = Intent("request$code${data?.extras}")
            shown.startActivityForResult(request, code)
            shadowOf(a).receiveResult(request, Activity.RESULT_CANCELED, data)
            idle()
        }
        // The same fragment under its tag and the same overlay object show nothing was rebuilt.
        assertSame(shown, a.supportFragmentManager.findFragmentByTag("result_screen_fragment_tag"))
        assertSame(overlay, ResultScreenFragment.overlayView)
    }

    @Test
    fun turningTheScreenRebuildsTheResultScreen() {
        // recreate() destroys the activity and builds a new one, as a configuration change does.
        val controller = Robolectric.buildActivity(EyeActivity::class.java).setup()
        controller.recreate()
        val a = controller.get()
        // The new resultFragment is the one in the new fragment manager, and overlayView was
        // rebuilt with the new activity as its context.
        assertSame(a.resultFragment, a.supportFragmentManager.findFragmentByTag("result_screen_fragment_tag"))
        assertSame(a, ResultScreenFragment.overlayView!!.context)
    }

    @Test
    fun withNoFaceFoundTheMarkersStayAtTheirFixedPlaces() {
        val a = launch()
        gallery(a, photo(a, "noface.png", Color.GRAY))
        val face = a.faceDetectionOverlay!!.faceDetection!!
        // With no face the markers take fixed places on the 320 px wide bitmap: pointA.x is 320 /
        // 3 ≈ 106.67, pointB.y is 96, and the first distance is also 320 / 3.
        assertEquals(320 / 3f, face.pointA!!.x, 0.01f)
        assertEquals(96f, face.pointB!!.y, 0.01f)
        assertEquals(320 / 3f, face.eyeDistances()[0], 0.01f)
    }
}
