/*
 * Hosts a photo-editing screen that shows the bitmap held in EyeActivity.sourceBitmap and lets the
 * user open either a sticker picker dialog or a full-screen text editing dialog over it. onCreate
 * checks and binds the layout, then routes taps on the Sticker button, the Text button and the
 * main frame to onClick. onClick builds the chosen dialog from scratch on every tap. The text
 * dialog's views are kept in public fields of the activity so that separate listener objects, each
 * built with this activity and an integer code, can read and change them. The companion object
 * holds a canvas, bitmaps and a path shared across instances, plus the blur helper for text views.
 */
package com.app.eyecolorchanger.ui.activities.sticker

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.BaseActivity

import com.app.eyecolorchanger.ui.activities.eye.EyeActivity

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R

import app.sticker.BlurStyleListener
import app.sticker.StickerBackKeyListener
import app.sticker.StickerItemClickListener
import app.sticker.StickerSetClickListener
import app.sticker.StickerTouchListener
import app.sticker.StickerToolbarListener
import app.sticker.ToolbarPanelClickListener
import app.sticker.ImageZoomGestureListener
import app.sticker.SeekBarListener

import app.tordarix.StickerView

import app.ui.adapters.DrawableGridAdapter

import androidx.viewbinding.ViewBindings

import app.databinding.ActivityAddTextBinding

/**
 * Acts as its own click listener, so onClick sorts out which of its registered views was tapped by
 * looking at the view id.
 */
class AddTextAndStickerActivity : BaseActivity(), View.OnClickListener {
    var stickerButton: Button? = null
    var textButton: Button? = null
    @JvmField var textInput: EditText? = null
    /**
     * Assigned in onCreate only after the layout has passed its checks; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainFrame: FrameLayout
    lateinit var stickerFrame: FrameLayout
    @JvmField var fontGrid: GridView? = null
    @JvmField var patternGrid: GridView? = null

    var backButton: ImageView? = null
    var saveButton: ImageView? = null
    var addTextLayout: LinearLayout? = null
    var blurLayout: LinearLayout? = null
    var colorLayout: LinearLayout? = null
    var patternLayout: LinearLayout? = null
    var sizeLayout: LinearLayout? = null
    var styleLayout: LinearLayout? = null
    @JvmField var stickerView: StickerView? = null

    @JvmField var textDialog: Dialog? = null
    var optionGroup: RadioGroup? = null
    /**
     * Set to an empty list in onCreate before any listener can run.
     */
    lateinit var textItems: ArrayList<Any>
    @JvmField var addTextRelative: RelativeLayout? = null
    @JvmField var blurRelative: RelativeLayout? = null
    @JvmField var patternRelative: RelativeLayout? = null
    @JvmField var sizeRelative: RelativeLayout? = null
    @JvmField var styleRelative: RelativeLayout? = null
    var textSizeBar: SeekBar? = null
    /**
     * Replaced by a new list each time the sticker dialog opens, so loadStickers never piles up
     * duplicates across openings.
     */
    @JvmField var stickerList: ArrayList<Int>? = null
    var selectedIndex: Int = 0
    var blurDoneView: TextView? = null
    var fontStyleDoneView: TextView? = null
    var patternDoneView: TextView? = null
    @JvmField var textDoneView: TextView? = null
    @JvmField var mainTextView: TextView? = null
    lateinit var binding: ActivityAddTextBinding

    /**
     * activity, context and hostActivity all point to this same instance, which gives listener
     * code several typed handles to it.
     */
    val activity: AddTextAndStickerActivity = this
    @JvmField val context: android.content.Context = this
    @JvmField val hostActivity: AddTextAndStickerActivity = this
    /**
     * Starts at 40 and is kept as a plain field, so other classes can read or change it.
     */
    @JvmField var textSize: Int = 40
    var currentTypeface: Typeface? = null
    /**
     * Nineteen font file names; the mixed .ttf and .TTF endings must match the asset names
     * exactly, because asset lookups are case-sensitive.
     */
    @JvmField val fontFiles = arrayOf(
        "font1.ttf",
        "font2.ttf",
        "font3.ttf",
        "font4.TTF",
        "font5.ttf",
        "font6.TTF",
        "font7.ttf",
        "font8.ttf",
        "font9.ttf",
        "font10.TTF",
        "font11.ttf",
        "font12.ttf",
        "font14.TTF",
        "font16.TTF",
        "font17.ttf",
        "font18.ttf",
        "font19.ttf",
        "font20.ttf",
        "font21.ttf"
    )

    /**
     * Eleven pattern resources that line up index for index with thumbDrawables: index 0 is the
     * plain entry and index k (1 to 10) is pattern_k, so thumbnail position 3 matches pattern_03.
     */
    val patternDrawables = intArrayOf(
        R.drawable.plain,
        R.drawable.pattern_01, R.drawable.pattern_02, R.drawable.pattern_03,
        R.drawable.pattern_04, R.drawable.pattern_05, R.drawable.pattern_06,
        R.drawable.pattern_07, R.drawable.pattern_08, R.drawable.pattern_09,
        R.drawable.pattern_10
    )
    @JvmField var inputText = ""

    /**
     * Thumbnails paired with patternDrawables by index; position 0 is the "none" panel icon,
     * matching the plain entry.
     */
    @JvmField val thumbDrawables = intArrayOf(
        R.drawable.ic_panel_none,
        R.drawable.thumb_pattern_01, R.drawable.thumb_pattern_02, R.drawable.thumb_pattern_03,
        R.drawable.thumb_pattern_04, R.drawable.thumb_pattern_05, R.drawable.thumb_pattern_06,
        R.drawable.thumb_pattern_07, R.drawable.thumb_pattern_08, R.drawable.thumb_pattern_09,
        R.drawable.thumb_pattern_10
    )

    // Method to set the text
    fun setMainText(text: String) {
        mainTextView!!.text = text
        // A zero radius removes the shadow layer, so any earlier shadow or glow is cleared
        // whenever new text is set.
        mainTextView!!.setShadowLayer(0f, 0f, 0f, Color.BLACK)
    }


    /**
     * Appends 29 sticker drawables in display order. stickerList must already be non-null, or the
     * first !! throws. Calling this twice on the same list adds every entry a second time.
     */
    fun loadStickers() {
        stickerList!!.add(R.drawable.a4)
        stickerList!!.add(R.drawable.a2)
        stickerList!!.add(R.drawable.a3)
        stickerList!!.add(R.drawable.a6)
        stickerList!!.add(R.drawable.a9)
        stickerList!!.add(R.drawable.a7)
        stickerList!!.add(R.drawable.a1)
        stickerList!!.add(R.drawable.a10)
        stickerList!!.add(R.drawable.a16)
        stickerList!!.add(R.drawable.a8)
        stickerList!!.add(R.drawable.a14)
        stickerList!!.add(R.drawable.a15)
        stickerList!!.add(R.drawable.a12)
        stickerList!!.add(R.drawable.a21)
        stickerList!!.add(R.drawable.a18)
        stickerList!!.add(R.drawable.a19)
        stickerList!!.add(R.drawable.a20)
        stickerList!!.add(R.drawable.a26)
        stickerList!!.add(R.drawable.a22)
        stickerList!!.add(R.drawable.a24)
        stickerList!!.add(R.drawable.a17)
        stickerList!!.add(R.drawable.a28)
        stickerList!!.add(R.drawable.a25)


        stickerList!!.add(R.drawable.a29)
        stickerList!!.add(R.drawable.a30)
        stickerList!!.add(R.drawable.a32)
        stickerList!!.add(R.drawable.a34)
        stickerList!!.add(R.drawable.a35)
        stickerList!!.add(R.drawable.a36)


    }

    /**
     * Handles taps from btnSticker, btnText and flMain, the three views onCreate registers with
     * this listener; any other id matches no branch and does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSticker -> {
                // A new dialog is built on every tap, so nothing picked in an earlier one carries
                // over.
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.sticker_dialog)
                // A transparent window background leaves the layout's own background as the only
                // visible surface of the dialog.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCanceledOnTouchOutside(true)

                val imageList = dialog.findViewById<View>(R.id.imgC1) as ImageView
                val imageList2 = dialog.findViewById<View>(R.id.imgC2) as ImageView
                val imageList3 = dialog.findViewById<View>(R.id.imgC3) as ImageView
                val imageList4 = dialog.findViewById<View>(R.id.imgC4) as ImageView
                val imageList5 = dialog.findViewById<View>(R.id.imgC5) as ImageView
                val imageList6 = dialog.findViewById<View>(R.id.imgC6) as ImageView

                // A fresh list comes before loadStickers, so the adapter receives exactly the 29
                // entries.
                this.stickerList = ArrayList()
                val listView = dialog.findViewById<View>(R.id.gvStickerList) as GridView
                loadStickers()
                listView.adapter = DrawableGridAdapter(this.applicationContext, this.stickerList!!)

                // Each of the six set thumbnails gets its own index from 0 to 5 along with the
                // grid, so its listener knows which set was tapped and which grid to act on.
                imageList.setOnClickListener(StickerSetClickListener(this, listView, 0))
                imageList2.setOnClickListener(StickerSetClickListener(this, listView, 1))
                imageList3.setOnClickListener(StickerSetClickListener(this, listView, 2))
                imageList4.setOnClickListener(StickerSetClickListener(this, listView, 3))
                imageList5.setOnClickListener(StickerSetClickListener(this, listView, 4))
                imageList6.setOnClickListener(StickerSetClickListener(this, listView, 5))
                // The item listener receives the dialog as well as this activity.
                listView.onItemClickListener = StickerItemClickListener(this, dialog)

                dialog.show()
            }

            R.id.btnText -> {
                // Kept in a field rather than a local, unlike the sticker dialog, so listener
                // objects and the back-key handler can reach it. It is built with the app theme.
                this.textDialog = Dialog(this, R.style.AppTheme)
                this.textDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                this.textDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                this.textDialog!!.window!!.setSoftInputMode(32)

                // setContentView must run before the findViewById calls below, because they search
                // the dialog's content.
                this.textDialog!!.setContentView(R.layout.text_dialog)
                (this.textDialog!!.findViewById<View>(R.id.tvNavText) as TextView).typeface =
                    Typeface.createFromAsset(this.assets, "fonts/Ubuntu-Regular.ttf")

                mainTextView = textDialog!!.findViewById<View>(R.id.tvMainText) as TextView
                // The preview text starts in black.
                mainTextView!!.setTextColor(resources.getColor(R.color.black))

                optionGroup = this.textDialog!!.findViewById<View>(R.id.rg) as RadioGroup
                // rbNone is checked before BlurStyleListener is attached, so this starting
                // selection does not trigger it.
                optionGroup!!.check(R.id.rbNone)

                val imgAddTextDone =
                    this.textDialog!!.findViewById<View>(R.id.imgAddText) as ImageView
                imgAddTextDone.setImageResource(R.drawable.btn_add_text)
                textDoneView = textDialog!!.findViewById(R.id.tvBtnTextDone)
                blurDoneView = textDialog!!.findViewById(R.id.tvBtnBlurDone)
                patternDoneView = textDialog!!.findViewById(R.id.tvBtnPatternDone)
                fontStyleDoneView = textDialog!!.findViewById(R.id.tvBtnFontStyleDone)
                val imgBtnAddTextDone =
                    this.textDialog!!.findViewById<View>(R.id.imgBtnAddTextDone) as ImageView
                val rlAllDrawText =
                    this.textDialog!!.findViewById<View>(R.id.rlAllDrawText) as RelativeLayout
                // The panels are looked up again on every opening, so these fields always point at
                // the current dialog's views and not a dismissed one.
                this.sizeRelative = this.textDialog!!
                    .findViewById(R.id.rlTextSize)
                this.blurRelative = this.textDialog!!
                    .findViewById(R.id.rlTextBlur)
                this.patternRelative = this.textDialog!!
                    .findViewById(R.id.rlTextPattern)
                this.styleRelative = this.textDialog!!
                    .findViewById(R.id.rlTextStyle)
                this.addTextRelative = this.textDialog!!
                    .findViewById(R.id.rlAddText)
                this.addTextLayout = this.textDialog!!
                    .findViewById(R.id.llAddText)
                this.sizeLayout = this.textDialog!!
                    .findViewById(R.id.llTextSize)
                this.colorLayout = this.textDialog!!
                    .findViewById(R.id.llTextColor)
                this.patternLayout = this.textDialog!!
                    .findViewById(R.id.llTextPattern)
                this.styleLayout = this.textDialog!!
                    .findViewById(R.id.llTextStyle)
                this.blurLayout = this.textDialog!!
                    .findViewById(R.id.llTextBlur)
                this.backButton = this.textDialog!!
                    .findViewById(R.id.imgBack)
                this.saveButton = this.textDialog!!
                    .findViewById(R.id.imgSave)

                this.textSizeBar = this.textDialog!!
                    .findViewById(R.id.skbTextSize)
                this.patternGrid = this.textDialog!!
                    .findViewById(R.id.gvTextPattern)
                this.fontGrid = this.textDialog!!
                    .findViewById(R.id.gvFontstyle)
                this.textInput = this.textDialog!!
                    .findViewById(R.id.edtText)

                // Across this file StickerToolbarListener is given codes 0 to 8 and
                // ToolbarPanelClickListener codes 0 to 6. Each code appears once per class, so the
                // same number in the two classes names separate entries.
                backButton!!.setOnClickListener(StickerToolbarListener(this, 0))
                this.addTextLayout!!.setOnClickListener(ToolbarPanelClickListener(this, 0))



                // Apply the gesture listener to the mainTextView
                mainTextView!!.setOnTouchListener(
                    StickerTouchListener(
                        0,
                        GestureDetector(ImageZoomGestureListener(this, 0))
                    )
                )

                textDoneView!!.setOnClickListener(ToolbarPanelClickListener(this, 1))
                patternDoneView!!.setOnClickListener(ToolbarPanelClickListener(this, 2))
                fontStyleDoneView!!.setOnClickListener(ToolbarPanelClickListener(this, 3))
                fontStyleDoneView!!.setOnClickListener(StickerToolbarListener(this, 1))
                blurDoneView!!.setOnClickListener(StickerToolbarListener(this, 2))

                imgBtnAddTextDone.setOnClickListener(StickerToolbarListener(this, 3))
                this.colorLayout!!.setOnClickListener(ToolbarPanelClickListener(this, 4))
                this.styleLayout!!.setOnClickListener(ToolbarPanelClickListener(this, 5))
                this.patternLayout!!.setOnClickListener(ToolbarPanelClickListener(this, 6))
                this.sizeLayout!!.setOnClickListener(StickerToolbarListener(this, 4))
                this.blurLayout!!.setOnClickListener(StickerToolbarListener(this, 5))

                optionGroup!!.setOnCheckedChangeListener(BlurStyleListener(this))
                // Progress is set before the seek bar listener is attached, so this starting value
                // never reaches SeekBarListener.
                this.textSizeBar!!.progress = 10

                this.textSizeBar!!
                    .setOnSeekBarChangeListener(
                        SeekBarListener(
                            0, this
                        )
                    )

                // Keeps a cached bitmap of the text view's drawing, so its rendered pixels can be
                // read back later.
                mainTextView!!.isDrawingCacheEnabled = true
                saveButton!!.setOnClickListener(StickerToolbarListener(this, 6))

                this.textDialog!!.show()
                // From here on, StickerBackKeyListener receives the dialog's key events, including
                // the back key.
                this.textDialog!!.setOnKeyListener(StickerBackKeyListener(this))
                return
            }

            R.id.flMain -> {
                // Turns off the sticker view's edit state when the photo area is tapped; the safe
                // call makes this a no-op while stickerView is null.
                stickerView?.setInEdit(false)
            }

        }
    }

    /**
     * Checks every required view before calling setContentView. Each nested if goes on only when
     * the previous lookup found its view. Any absent view ends at the NullPointerException below,
     * which names that view's resource.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_add_text_and_sticker, null, false)
        // Bind the layout's views; missingId tracks the id reported if a required view is absent
        var missingId = R.id.back
        val backView = ViewBindings.findChildViewById(rootView, R.id.back) as ImageView?
        if (backView != null) {
            // missingId is updated along the way or in the else branches. For example, when
            // btnText is absent the else branch sets it to R.id.btnText before control falls
            // through to the throw.
            missingId = R.id.btnSticker
            val stickerBtn = ViewBindings.findChildViewById(rootView, R.id.btnSticker) as AppCompatButton?
            if (stickerBtn != null) {
                val textBtn = ViewBindings.findChildViewById(rootView, R.id.btnText) as AppCompatButton?
                if (textBtn != null) {
                    val mainLayout = ViewBindings.findChildViewById(rootView, R.id.flMain) as FrameLayout?
                    if (mainLayout != null) {
                        val stickerLayout = ViewBindings.findChildViewById(rootView, R.id.flSticker) as FrameLayout?
                        if (stickerLayout != null) {
                            val editImage =
                                ViewBindings.findChildViewById(rootView, R.id.imgEditStickerText) as ImageView?
                            if (editImage != null) {
                                missingId = R.id.save
                                val saveView = ViewBindings.findChildViewById(rootView, R.id.save) as TextView?
                                if (saveView != null) {
                                    missingId = R.id.toolbar
                                    val toolbarView =
                                        ViewBindings.findChildViewById(rootView, R.id.toolbar) as ConstraintLayout?
                                    if (toolbarView != null) {
                                        val stickerLabel =
                                            ViewBindings.findChildViewById(rootView, R.id.tvSticker) as TextView?
                                        if (stickerLabel != null) {
                                            val textLabel =
                                                ViewBindings.findChildViewById(rootView, R.id.tvText) as TextView?
                                            if (textLabel != null) {
                                                // The inflated root must be a LinearLayout;
                                                // otherwise this cast throws ClassCastException.
                                                val rootLayout = rootView as LinearLayout
                                                binding = ActivityAddTextBinding(
                                                    rootLayout, backView, stickerBtn, textBtn, mainLayout,
                                                    stickerLayout, editImage, saveView, toolbarView, stickerLabel,
                                                    textLabel
                                                )
                                                // Content is set only after all ten child views are
                                                // confirmed, so the lookups below find them. The
                                                // edit image then shows EyeActivity.sourceBitmap as
                                                // the photo being edited.
                                                setContentView(rootLayout)
                                                (findViewById<View>(R.id.imgEditStickerText) as ImageView)
                                                    .setImageBitmap(EyeActivity.sourceBitmap)
                                                // These are fetched again by id rather than taken
                                                // from binding; they are the same views that binding
                                                // holds.
                                                stickerButton = findViewById<View>(R.id.btnSticker) as Button
                                                textButton = findViewById<View>(R.id.btnText) as Button

                                                val tvSticker = findViewById<View>(R.id.tvSticker) as TextView

                                                // createFromAsset loads the font file again on each
                                                // call; the same file styles both labels and the
                                                // text dialog's title.
                                                tvSticker.setTypeface(
                                                    Typeface.createFromAsset(
                                                        this.assets,
                                                        "fonts/Ubuntu-Regular.ttf"
                                                    )
                                                )
                                                val tvText = findViewById<View>(R.id.tvText) as TextView

                                                tvText.setTypeface(
                                                    Typeface.createFromAsset(
                                                        this.assets,
                                                        "fonts/Ubuntu-Regular.ttf"
                                                    )
                                                )

                                                stickerFrame = findViewById<View>(R.id.flSticker) as FrameLayout
                                                mainFrame = findViewById<View>(R.id.flMain) as FrameLayout

                                                // textItems is lateinit, so it is set here before
                                                // any click handler can read it.
                                                textItems = arrayListOf()

                                                stickerButton!!.setOnClickListener(this)
                                                textButton!!.setOnClickListener(this)
                                                mainFrame!!.setOnClickListener(this)
                                                // The main toolbar's back and save use codes 7 and
                                                // 8, apart from codes 0 to 6 used inside the text
                                                // dialog.
                                                binding.back.setOnClickListener(StickerToolbarListener(this, 7))
                                                binding.save.setOnClickListener(StickerToolbarListener(this, 8))
                                                // Returning here is the only path out of onCreate
                                                // that avoids the throw below.
                                                return
                                            }
                                            missingId = R.id.tvText
                                        } else {
                                            missingId = R.id.tvSticker
                                        }
                                    }
                                }
                            } else {
                                missingId = R.id.imgEditStickerText
                            }
                        } else {
                            missingId = R.id.flSticker
                        }
                    } else {
                        missingId = R.id.flMain
                    }
                } else {
                    missingId = R.id.btnText
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into the full
        // resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    companion object {
        var savedPath: String? = null
        @JvmField var drawCanvas: Canvas? = null
        @JvmField var cropBitmap: Bitmap? = null
        var mergedBitmap: Bitmap? = null
        @JvmStatic fun applyBlur(tv: TextView, style: BlurMaskFilter.Blur) {
            // The blur radius scales with the text's pixel size: text at 40px gets a 4px blur, and
            // text at 80px gets 8px.
            val radius = tv.textSize / 10f

            val blurMask = BlurMaskFilter(radius, style)

            // The hardware-accelerated pipeline does not draw BlurMaskFilter, so the view is
            // switched to a software layer first, or the blur would not show.
            tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // The filter is set on the view's own Paint, so it stays until replaced and applies to
            // all text this view draws.
            tv.paint.setMaskFilter(blurMask)
        }
    }
}
