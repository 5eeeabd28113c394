/*
 * Shows an edited photo through a TordaRixView that carries two eye overlays, with a vertical
 * opacity bar, forward and back buttons and a bottom navigation bar, and also handles activity
 * results that start cropping or restore a saved edit. The expected order is the three-argument
 * constructor, then setOriginalBitmap and setEditedBitmap, then attachment, when onCreateView
 * builds the overlay from those stored bitmaps and offsets. The overlay is kept in a companion
 * field, so all instances share it, and a setter call on any instance updates whichever overlay
 * was built last.
 */
package app.eyecolor.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.app.eyecolorchanger.ui.activities.eye.EyeActivity
import com.app.eyecolorchanger.widgets.VerticalSeekBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ui.ClickHandler
import app.tordarix.TordaRixView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import app.sticker.SeekBarListener
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R
import navigation.BottomNavListener
import utils.SavedImageInfo
import java.io.File
import java.io.ObjectInputStream
import java.util.regex.Pattern

class ResultScreenFragment : Fragment {

    companion object {
        /**
         * Reassigned each time onCreateView runs; the setters write to it only when it is
         * non-null.
         */
        @JvmField var overlayView: TordaRixView? = null
        /**
         * Created once, when the companion is first initialized, and shared by every instance of
         * this class.
         */
        @JvmField var compareDialog: DialogFragment = FilterSheetFragment()
    }

    lateinit var rootView: View
    lateinit var opacityBar: VerticalSeekBar
    lateinit var editContainer: RelativeLayout
    /**
     * Screen size, set only by the three-argument constructor and zero otherwise; onCreateView
     * sizes the overlay and the opacity bar from these.
     */
    var width: Int = 0
    var height: Int = 0
    lateinit var hostContext: Context
    var originalBitmap: Bitmap? = null
    var editedBitmap: Bitmap? = null
    var originalX: Float = 0f
    var originalY: Float = 0f
    var editedX: Float = 0f
    var editedY: Float = 0f
    @JvmField var eyeSelection: Int = 2
    @JvmField var sideIndex: Int = 1
    @JvmField val eyeLabels: Array<String> = arrayOf("Left Eye", "Right Eye", "Both Eyes")
    /**
     * One listener instance is attached to both the forward and back buttons in onCreateView.
     */
    val clickListener = ClickHandler(3 ,this)

    lateinit var forwardButton: ImageView
    lateinit var backButton: ImageView
    lateinit var preferences: SharedPreferences
    /**
     * Read only when request code 2 comes back with RESULT_OK; if it is null there, no crop is
     * started.
     */
    @JvmField var imageFile: File? = null
    var editImageUri: Uri? = null

    // Default constructor
    constructor() : super()

    /**
     * context must be an EyeActivity or the cast throws. Only this constructor sets hostContext and
     * preferences, which onCreateView reads.
     */
    constructor(context: Context, width: Int, height: Int) : super() {
        this.hostContext = context
        preferences = (context as EyeActivity).getSharedPreferences("setting", Context.MODE_PRIVATE)
        val editor =
            context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
        this.width = width
        this.height = height
        val layoutParams1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams1.setMargins(2, 4, 2, 4)
    }

    /**
     * If no overlay exists yet, the values are only stored, and onCreateView applies them when it
     * builds the overlay.
     */
    fun setOriginalBitmap(bm: Bitmap, x: Float, y: Float) {
        originalBitmap = bm
        originalX = x
        originalY = y
        if (overlayView != null) {
            overlayView!!.setFirstOverlay(originalBitmap!!, originalX, originalY)
        }
    }

    /**
     * Mirrors setOriginalBitmap for the second overlay; the restore path passes the right-eye mask
     * here and the left-eye mask to setOriginalBitmap.
     */
    fun setEditedBitmap(bm: Bitmap, x: Float, y: Float) {
        editedBitmap = bm
        editedX = x
        editedY = y
        if (overlayView != null) {
            overlayView!!.setSecondOverlay(editedBitmap!!, editedX, editedY)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 2 with RESULT_OK crops the stored imageFile; any other code, and code 2 with any
        // other result, goes to the when below, so a non-OK code 2 that carries data is handled
        // like a picked image.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            val file = imageFile
            if (file != null) {
                val cropOptions = CropImageContractOptions(Uri.fromFile(file), CropImageOptions())
                val cropIntent = CropImageContract().createIntent(requireActivity(), cropOptions)
                requireActivity().startActivityForResult(cropIntent, 203)
            }
        } else {
            // Throws if the fragment is not attached to an EyeActivity, since context is null once
            // detached.
            val activity = context as EyeActivity

            when (requestCode) {
                1, 2 -> {
                    if (data == null) {
                        return
                    }
                    val pickedUri = data.data
                    activity.imageUri = pickedUri
                    val cropOptions = CropImageContractOptions(pickedUri, CropImageOptions())
                    val cropIntent = CropImageContract().createIntent(activity, cropOptions)
                    // Launched from the activity, so the crop result under code 203 goes to the
                    // activity's onActivityResult, not to this fragment's.
                    activity.startActivityForResult(cropIntent, 203)
                }

                3 -> {
                    // With no data, as on a cancel, nothing changes here or for code 6. imageUri is
                    // updated even when the Uri is null, but decoding is skipped.
                    val imageList = (data ?: return).data
                    activity.imageUri = data.data
                    if (imageList != null) {
                        EyeActivity.sourceBitmap = activity.decodeScaledBitmap(imageList)
                    }
                    return
                }

                // Restore a saved edit: reload both eye overlays and show the result screen
                6 -> {
                    val confirmData = data ?: return
                    // The intent must carry extras or the !! throws; the value picks one entry
                    // from the split path list below.
                    val changImage = confirmData.extras!!.getInt("confirm_image")
                    activity.leftEyeContainer!!.removeAllViews()
                    activity.rightEyeContainer!!.removeAllViews()
                    // Saved image paths are kept as one string joined by "!".
                    val imagePaths = activity.settingsPrefs!!.getString("uri_path", "")!!
                    val delimiter = "!"
                    val pattern = Pattern.compile(delimiter)
                    val pos = 0
                    val matcher = pattern.matcher(imagePaths)
                    // Split the stored paths on the delimiter
                    val savedImages = if (!matcher.find()) {
                        java.util.Collections.singletonList(imagePaths.toString())
                    } else {
                        val result = java.util.ArrayList<String>(10)
                        var startIndex = pos
                        // Each piece runs from the previous match end to the next match start, and
                        // the text after the last match is added at the end, so "a!b!c" gives a, b
                        // and c, and "a!" gives a and an empty string.
                        do {
                            val piece = imagePaths.subSequence(startIndex, matcher.start()) as CharSequence
                            result.add(piece.toString())
                            startIndex = matcher.end()
                        } while (matcher.find())
                        val lastSegment = imagePaths.subSequence(startIndex, imagePaths.length)
                        result.add(lastSegment.toString())
                        result
                    }
                    val savedImagesInitial = savedImages.toTypedArray()
                    val separator = File.separator
                    // Removes every path separator to build the saved-file name prefix, e.g.
                    // "/p/x.jpg" becomes "px.jpg" and the files read are "px.jpgleft.txt" and
                    // "px.jpgright.txt"; the Uri below uses the unmodified entry.
                    val pah = savedImagesInitial[changImage].replace(separator, "")

                    var data1: SavedImageInfo? = null
                    var data2: SavedImageInfo? = null

                    // A failed read is only printed and leaves data1 null. Both saved files must
                    // load, or the restore stops here.
                    try {
                        // openFileInput reads from the app's private files directory, and use
                        // closes the stream even when readObject or the cast throws.
                        data1 = ObjectInputStream(activity.openFileInput("${pah}left.txt")).use { it.readObject() as SavedImageInfo }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        data2 = ObjectInputStream(activity.openFileInput("${pah}right.txt")).use { it.readObject() as SavedImageInfo }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (data1 == null || data2 == null) return

                    val imageUri = Uri.parse(savedImagesInitial[changImage])
                    activity.imageBitmap = activity.decodeScaledBitmap(imageUri)

                    // Each eye position is its saved origin plus its saved offset, e.g. origin 100
                    // and offset 12 give 112.
                    activity.leftEyeX = data1!!.originX + data1.offsetX
                    activity.rightEyeX = data2!!.originX + data2.offsetX
                    activity.leftEyeY = data1.originY + data1.offsetY
                    activity.rightEyeY = data2.originY + data2.offsetY

                    // The setters below run before this new fragment is attached, so its
                    // onCreateView finds both bitmaps; while the old overlay is still held in
                    // overlayView, they also update that overlay until the replace below builds a
                    // new one.
                    activity.resultFragment = ResultScreenFragment(activity, activity.screenWidth, activity.screenHeight)
                    activity.resultFragment!!.editImageUri = Uri.parse(savedImagesInitial[changImage])

                    // Only a NullPointerException is caught here. It is logged, and the restore
                    // stops, as the fragment can't be built without both bitmaps.
                    try {
                        // A null point or a null mask from createEyeMask throws through !! and
                        // lands in the catch below.
                        val leftBitmap = EyeActivity.createEyeMask(data1.scale, data1.point1!!, data1.point2!!, data1.point3!!, data1.point4!!, data1.maskWidth, data1.maskHeight, data1.offsetX, data1.offsetY)!!
                        activity.resultFragment!!.setOriginalBitmap(leftBitmap, activity.leftEyeX, activity.leftEyeY)

                        val rightBitmap = EyeActivity.createEyeMask(data2.scale, data2.point1!!, data2.point2!!, data2.point3!!, data2.point4!!, data2.maskWidth, data2.maskHeight, data2.offsetX, data2.offsetY)!!
                        activity.resultFragment!!.setEditedBitmap(rightBitmap, activity.rightEyeX, activity.rightEyeY)
                    } catch (npe: NullPointerException) {
                        Log.e("TAG", "getSaveImage: ")
                        return
                    }

                    val fragManager = activity.supportFragmentManager
                    val fragTransaction = fragManager.beginTransaction()
                    fragTransaction.replace(R.id.fragments_frame, activity.resultFragment!!, "result_screen_fragment_tag")
                    // With no back stack entry, pressing back does not return to the replaced
                    // fragment; commit schedules the replace rather than running it at once.
                    fragTransaction.disallowAddToBackStack()
                    fragTransaction.commit()
                    return
                }
            }
        }
    }

    /**
     * Needs the three-argument constructor, the host's imageBitmap and both setters to have run
     * first; it then builds a new overlay, stores it in the shared companion field and wires the
     * listeners.
     */
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_result_screen, container, false)

        setHasOptionsMenu(true)

        val bottom = rootView.findViewById<LinearLayout>(R.id.bottom_ayout)
        opacityBar = rootView.findViewById(R.id.opacity_bar)
        editContainer = rootView.findViewById(R.id.edit_view)
        forwardButton = rootView.findViewById(R.id.forward)
        backButton = rootView.findViewById(R.id.back)
        val params = opacityBar.getLayoutParams()
        // The bar gets 40 percent of the stored height and the overlay below gets 80 percent, e.g.
        // height 2000 gives 800 here and 1600 for the overlay.
        params.height = (0.4f * height).toInt()
        opacityBar.thumbOffset = -1

        // The host must be an EyeActivity whose imageBitmap is already set, or the cast or the !!
        // throws.
        val editedBitmap2 = (activity as EyeActivity).imageBitmap!!
        val overlay = TordaRixView(hostContext, width, (0.8f * height).toInt(), editedBitmap2)
        overlayView = overlay
        // The starting opacity comes from the bar's current progress, read before the bar's
        // listener is attached.
        overlay.setOpacity(opacityBar.progress)
        // Both setters must have run before onCreateView, or these !! reads throw.
        overlayView!!.setFirstOverlay(originalBitmap!!, originalX, originalY)
        overlayView!!.setSecondOverlay(editedBitmap!!, editedX, editedY)
        // Clears only when there is more than one child; with exactly one child, the new overlay
        // is added beside it.
        if (editContainer.childCount > 1) {
            editContainer.removeAllViews()
        }
        editContainer.addView(overlayView)
        forwardButton.setOnClickListener(clickListener)
        backButton.setOnClickListener(clickListener)
        opacityBar.setOnSeekBarChangeListener( SeekBarListener(1, this))
        val previousImage = preferences.getString("uri_path", "")!!
        previousImage.split("!").toTypedArray()

        val nav = rootView.findViewById<View>(R.id.bottomNav) as BottomNavigationView
        nav.setOnItemSelectedListener( BottomNavListener(this))
        return rootView
    }
}
