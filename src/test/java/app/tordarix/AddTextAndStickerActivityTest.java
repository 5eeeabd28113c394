/*
 * Robolectric tests that drive the sticker and text editor the way a user would, with native
 * graphics so bitmaps, matrices, shaders and saved pixels hold real values. Each test reaches the
 * editor through the eye screen's forward button. It then clicks views, taps items in dialog grids
 * and sends raw touch events to the editor's main frame. The helpers share the main looper: idle()
 * drains posted work so dialog changes and layout land before each assertion. corners() maps a
 * sticker's bitmap corners through its matrix, and the move, rotate, handle and saved-pixel checks
 * all measure against that geometry.
 */
package app.tordarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.eyecolor.ui.ResultScreenFragment;

import com.app.eyecolorchanger.ui.activities.creation.CreationViewerActivity;
import com.app.eyecolorchanger.ui.activities.eye.EyeActivity;
import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import colorpicker.ColorPickerView;
import colortools.AlphaSlider;
import colortools.ColorSettings;
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextAndStickerActivityTest {
    // As the app starts it: the result screen's forward button hands its picture to the editor.
    private static AddTextAndStickerActivity start() {
        // setup() takes the activity through create, start and resume, so the result fragment and
        // its forward button exist before the click.
        EyeActivity eye = Robolectric.buildActivity(EyeActivity.class).setup().get();
        eye.getResultFragment().getForwardButton().performClick();
        // The intent the eye screen asked to start carries the picture, so building the editor
        // from it reproduces the real launch.
        return Robolectric.buildActivity(AddTextAndStickerActivity.class, shadowOf(eye).getNextStartedActivity()).setup().get();
    }

    private static void idle() {
        // Runs every task now queued on the main looper, so posted UI work is done before the next
        // assertion reads state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the sticker dialog, taps the item at position in the set the grid shows first, and
     * returns the sticker the activity now holds as current.
     */
    private static StickerView addSticker(AddTextAndStickerActivity activity, int position) {
        activity.findViewById(R.id.btnSticker).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvStickerList);
        // The null view and id 0 are enough here: only the position reaches the grid's item click
        // listener.
        grid.performItemClick(null, position, 0);
        idle();
        return activity.stickerView;
    }

    /**
     * Builds one event at (x, y) in the view's own coordinates, with down time and event time both
     * now and no meta state.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    // A finger on the editor's picture: the frame hands it to the stickers, the top one first.
    private static void drag(AddTextAndStickerActivity activity, float x, float y, float toX, float toY) {
        // When the start and end points are equal, the down, move and up sequence acts as a tap,
        // which the tests use to select stickers and to hit their corner handles.
        touch(activity.mainFrame, MotionEvent.ACTION_DOWN, x, y);
        touch(activity.mainFrame, MotionEvent.ACTION_MOVE, toX, toY);
        touch(activity.mainFrame, MotionEvent.ACTION_UP, toX, toY);
        idle();
    }

    /**
     * Returns {x0, y0, x1, y1, x2, y2} for the top-left, top-right and bottom-right corners in
     * frame coordinates. For example, an unrotated 100 by 50 bitmap translated by (10, 20) gives
     * {10, 20, 110, 20, 110, 70}. mapPoints writes the results back into the same array.
     */
    private static float[] corners(StickerView sticker) {
        float[] points = {0, 0, sticker.bitmap.getWidth(), 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight()};
        sticker.matrix.mapPoints(points);
        return points;
    }

    @Test
    public void stickerDialogShowsTheSetsAndATapAddsTheStickerInEditMode() {
        AddTextAndStickerActivity activity = start();
        ImageView photo = activity.findViewById(R.id.imgEditStickerText);
        // assertSame shows the editor displays the very bitmap object the overlay view holds, not
        // an equal copy.
        assertSame(ResultScreenFragment.overlayView.getImage(), ((BitmapDrawable) photo.getDrawable()).getBitmap());

        activity.findViewById(R.id.btnSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gvStickerList);
        // Before any tab is chosen, the grid shows 29 items, the same count as the first tab's
        // set.
        assertEquals(29, grid.getAdapter().getCount());
        int[] tabs = {R.id.imgC1, R.id.imgC2, R.id.imgC3, R.id.imgC4, R.id.imgC5, R.id.imgC6};
        // The expected counts are the sizes of the six sets, in tab order.
        int[] sizes = {29, 10, 41, 22, 20, 17};
        for (int i = 0; i < tabs.length; i++) {
            dialog.findViewById(tabs[i]).performClick();
            assertEquals(sizes[i], grid.getAdapter().getCount());
        }
        // Items are drawable resource ids. After the loop the grid shows the sixth set, whose
        // first item is b3.
        assertEquals(R.drawable.b3, grid.getAdapter().getItem(0));
        grid.performItemClick(null, 0, 0);
        StickerView first = activity.stickerView;
        assertFalse(dialog.isShowing());
        // The new sticker is added to stickerFrame, here as its only child.
        assertSame(first, activity.stickerFrame.getChildAt(0));
        assertTrue(first.inEdit);

        StickerView second = addSticker(activity, 1);
        assertFalse("the previous sticker leaves edit mode", first.inEdit);
        assertTrue(second.inEdit);
        // textItems gains one entry per added sticker, so it holds two now.
        assertEquals(2, activity.textItems.size());

        // A tap near the frame's top-left corner is handed down through the stickers and ends edit
        // mode on the current one.
        drag(activity, 5, 5, 5, 5);
        assertFalse("a tap on the picture leaves edit mode", second.inEdit);
    }

    @Test
    public void stickerHandlesMoveScaleRotateBringToFrontAndDelete() {
        AddTextAndStickerActivity activity = start();
        StickerView first = addSticker(activity, 0);
        StickerView second = addSticker(activity, 1);
        // second was added last, so it is the top sticker. cx and cy are the midpoint of its
        // top-left and bottom-right corners, and w is its on-screen width.
        float[] c = corners(second);
        float cx = (c[0] + c[4]) / 2;
        float cy = (c[1] + c[5]) / 2;
        float w = c[2] - c[0];

        // Dragging the body moves the sticker by the finger's offset, so both corners shift by
        // exactly (-100, +100).
        drag(activity, cx, cy, cx - 100, cy + 100);
        assertEquals(c[0] - 100, corners(second)[0], 0.01f);
        assertEquals(c[1] + 100, corners(second)[1], 0.01f);
        // second now lies 100 px left and down, so a tap at its old center selects first, which
        // takes edit mode from second.
        drag(activity, cx, cy, cx, cy);
        assertTrue("a touch selects the sticker under the finger", first.inEdit);
        assertFalse(second.inEdit);

        // from the bottom right corner to twice its distance, a quarter turn on
        c = corners(first);
        // With d = corner minus center, the target is center plus (-2dy, 2dx): d rotated a quarter
        // turn clockwise on screen and doubled. For example, d = (50, 25) goes to (-50, 100). The
        // top edge (w, 0) becomes (0, 2w), which the next two asserts check.
        drag(activity, c[4], c[5], cx - 2 * (c[5] - cy), cy + 2 * (c[4] - cx));
        float[] turned = corners(first);
        assertEquals(0, turned[2] - turned[0], 0.5f);
        assertEquals(2 * w, turned[3] - turned[1], 0.5f);

        assertSame(second, activity.stickerFrame.getChildAt(1));
        // A tap on the rotated top-right corner hits the bring-to-front handle. It moves first to
        // the last index in both stickerFrame and textItems.
        drag(activity, turned[2], turned[3], turned[2], turned[3]);
        assertSame("bring to front", first, activity.stickerFrame.getChildAt(1));
        assertSame(first, activity.textItems.get(1));

        // A tap on the top-left corner hits the delete handle. It removes the sticker from the
        // frame and from the list and clears the current sticker.
        drag(activity, turned[0], turned[1], turned[0], turned[1]);
        assertEquals(1, activity.stickerFrame.getChildCount());
        assertEquals(1, activity.textItems.size());
        assertNull(activity.stickerView);
    }

    /**
     * Opens the text dialog, types text and presses done. The same dialog stays open for the tool
     * buttons, and the helper returns it.
     */
    private static Dialog openText(AddTextAndStickerActivity activity, String text) {
        activity.findViewById(R.id.btnText).performClick();
        Dialog dialog = activity.textDialog;
        ((EditText) dialog.findViewById(R.id.edtText)).setText(text);
        dialog.findViewById(R.id.imgBtnAddTextDone).performClick();
        return dialog;
    }

    @Test
    public void textIsSetStyledAndSavedAsASticker() {
        AddTextAndStickerActivity activity = start();
        // Empty text only shows a toast and leaves the dialog open, so the test dismisses it
        // before opening the dialog again.
        Dialog dialog = openText(activity, "");
        assertEquals("add text first", ShadowToast.getTextOfLatestToast());
        dialog.dismiss();

        dialog = openText(activity, "  Hello  ");
        TextView text = activity.mainTextView;
        // The text is kept as typed; leading and trailing spaces are not trimmed.
        assertEquals("  Hello  ", text.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.rlAddText).getVisibility());

        dialog.findViewById(R.id.llTextSize).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rlTextSize).getVisibility());
        ((SeekBar) dialog.findViewById(R.id.skbTextSize)).setProgress(50);
        // Progress 50 yields a size of 80. The view applies it in scaled pixels, so its pixel size
        // is 80 times scaledDensity.
        assertEquals(80, activity.textSize);
        assertEquals(80 * activity.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);

        dialog.findViewById(R.id.llTextColor).performClick();
        AlertDialog colors = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(colors.getWindow().getDecorView(), ColorPickerView.class);
        // Each picker view gets an explicit layout, so the touch coordinates fall inside it. On
        // the 400 by 400 wheel, (392, 200) lies 8 px inside the right rim on the center row, and
        // the expected color ties that point to red.
        wheel.layout(0, 0, 400, 400);
        touch(wheel, MotionEvent.ACTION_DOWN, 392, 200);
        View lightness = find(colors.getWindow().getDecorView(), ColorSettings.class);
        lightness.layout(0, 0, 400, 40);
        // The lightness bar is touched at its right end and the alpha slider at its middle. These
        // give full lightness and alpha 0x80, half of 0xFF rounded.
        touch(lightness, MotionEvent.ACTION_DOWN, 400, 20);
        View alpha = find(colors.getWindow().getDecorView(), AlphaSlider.class);
        alpha.layout(0, 0, 400, 40);
        touch(alpha, MotionEvent.ACTION_DOWN, 200, 20);
        colors.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button applies the color. idle() lets any posted update reach the text view
        // before its color is read.
        idle();
        assertEquals("red, full lightness, half alpha", 0x80FF0000, text.getCurrentTextColor());

        dialog.findViewById(R.id.llTextStyle).performClick();
        GridView fonts = dialog.findViewById(R.id.gvFontstyle);
        assertEquals(19, fonts.getAdapter().getCount());
        fonts.performItemClick(null, 3, 0);
        assertNotNull(activity.getCurrentTypeface());
        // The chosen typeface object is the one set on the text view, compared by identity.
        assertSame(activity.getCurrentTypeface(), text.getTypeface());

        dialog.findViewById(R.id.llTextPattern).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.rlTextStyle).getVisibility());
        GridView patterns = dialog.findViewById(R.id.gvTextPattern);
        assertEquals(11, patterns.getAdapter().getCount());
        patterns.performItemClick(null, 2, 0);
        // Pattern 2 puts a BitmapShader on the text paint, and pattern 0 removes the shader again.
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
        patterns.performItemClick(null, 0, 0);
        assertNull("plain clears the pattern", text.getPaint().getShader());

        dialog.findViewById(R.id.llTextBlur).performClick();
        RadioGroup blur = dialog.findViewById(R.id.rg);
        for (int id : new int[]{R.id.rbInner, R.id.rbNormal, R.id.rbOuter, R.id.rbSolid}) {
            // Each option is checked right after None, so every check is a real change. None
            // leaves the paint with no mask filter.
            blur.check(R.id.rbNone);
            assertNull(text.getPaint().getMaskFilter());
            blur.check(id);
            assertTrue(text.getPaint().getMaskFilter() instanceof BlurMaskFilter);
        }

        // Draining the looper first lets pending layout finish, so the text view has the size the
        // final assertion compares against.
        idle();
        dialog.findViewById(R.id.imgSave).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.stickerFrame.getChildCount());
        assertSame(activity.stickerView, activity.stickerFrame.getChildAt(0));
        assertTrue(activity.stickerView.inEdit);
        Bitmap trimmed = activity.stickerView.bitmap;
        // The sticker made from the text is smaller than the text view, more than 16 px narrower
        // and strictly shorter.
        assertTrue(trimmed.getWidth() < text.getWidth() - 16 && trimmed.getHeight() < text.getHeight());
    }

    @Test
    public void textToolsRefuseBlankTextAndBackClosesTheDialog() {
        AddTextAndStickerActivity activity = start();
        activity.findViewById(R.id.btnText).performClick();
        Dialog dialog = activity.textDialog;
        dialog.findViewById(R.id.imgSave).performClick();
        assertEquals(activity.getString(R.string.add_text_first_to_continue), ShadowToast.getTextOfLatestToast());
        // Text of only spaces is kept but counts as no text for the tools. Each of the five tool
        // buttons only shows please_add_text_first.
        openText(activity, "   ");
        int[] tools = {R.id.llTextSize, R.id.llTextColor, R.id.llTextStyle, R.id.llTextPattern, R.id.llTextBlur};
        // Color has no panel here because it opens a separate dialog; the four panels must all
        // stay hidden.
        int[] panels = {R.id.rlTextSize, R.id.rlTextBlur, R.id.rlTextStyle, R.id.rlTextPattern};
        for (int tool : tools) {
            // Clearing the toasts means each assertion sees the toast from this click, not the
            // previous one.
            ShadowToast.reset();
            activity.textDialog.findViewById(tool).performClick();
            assertEquals(activity.getString(R.string.please_add_text_first), ShadowToast.getTextOfLatestToast());
        }
        for (int panel : panels) {
            assertEquals(View.GONE, activity.textDialog.findViewById(panel).getVisibility());
        }
        assertTrue(activity.textDialog.isShowing());
        // imgBack closes the dialog without adding a sticker.
        activity.textDialog.findViewById(R.id.imgBack).performClick();
        assertFalse(activity.textDialog.isShowing());
        assertEquals(0, activity.stickerFrame.getChildCount());

        activity.findViewById(R.id.btnText).performClick();
        // A full back key press, down then up, sent to the dialog also closes it.
        activity.textDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.textDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.textDialog.isShowing());
    }

    @Test
    public void saveWritesThePictureWithItsStickersAndShowsIt() throws Exception {
        AddTextAndStickerActivity activity = start();
        StickerView sticker = addSticker(activity, 0);
        float[] c = corners(sticker);
        activity.findViewById(R.id.tvText).performClick();
        // The Text label is not a save control, so clicking it starts no activity.
        assertNull("the Text label does not save", shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.save).performClick();
        // Saving first takes the sticker out of edit mode, so its frame and handles are not drawn
        // into the picture.
        assertFalse(sticker.inEdit);
        Intent shown = null;
        // The viewer is not started at once, so the test sleeps and drains the looper up to 500
        // times, about five seconds in all, until it appears.
        for (int i = 0; i < 500 && shown == null; i++) {
            Thread.sleep(10);
            idle();
            shown = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(shown);
        assertEquals(CreationViewerActivity.class.getName(), shown.getComponent().getClassName());
        assertFalse(shown.getBooleanExtra("isFromMain", true));
        File file = new File(shown.getStringExtra("img_path"));
        // The picture is written to the app's external Pictures directory, and the viewer gets
        // that path.
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getParentFile());
        byte[] jpeg = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The saved image has the main frame's width, so frame coordinates can be used on the
        // saved pixels directly.
        assertEquals(activity.mainFrame.getWidth(), saved.getWidth());
        int middle = saved.getPixel((int) (c[0] + c[4]) / 2, (int) (c[1] + c[5]) / 2);
        assertTrue("the sticker is in the picture", Color.red(middle) > 150 && Color.green(middle) < 60);
        // 6 px up and left of the sticker's top-left corner, where the edit frame's handle would
        // be drawn, the pixel must not be strong red.
        int handle = saved.getPixel((int) c[0] - 6, (int) c[1] - 6);
        assertFalse("without its edit frame", Color.red(handle) > 200 && Color.green(handle) < 60);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesTheEditor() {
        AddTextAndStickerActivity activity = start();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, root included.
     * It returns null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
