/*
 * Dispatches every click on the text editor screen through one listener whose action index, fixed
 * at construction, picks the branch. The branches read and change the panels, text views, dialog,
 * sticker list and static bitmap fields of AddTextAndStickerActivity, so they rely on that
 * activity's views being already set. Action 0 closes the text dialog, actions 1, 2, 4 and 5 open
 * or close option panels, and 3 commits typed text to the main text view. Action 6 renders the
 * main text into a trimmed bitmap, wraps it in a new StickerView and makes that sticker the one
 * being edited. Action 7 goes back, and any other index shows an interstitial.
 */
package app.sticker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import app.tordarix.StickerView;
import kotlin.text.StringsKt;
import app.util.AnimationHelper;
import utils.InterstitialAds;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class holds no state beyond its two final fields, so one instance can serve any number of
 * clicks for its action.
 */
public final /* synthetic */ class StickerToolbarListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; 0 to 7 have their own branch and any other value falls
     * to the interstitial branch.
     */
    public final /* synthetic */ int action;

    public /* synthetic */ StickerToolbarListener(AddTextAndStickerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Owner of every view, field and static bitmap that the branches touch; it is read here, never
     * replaced.
     */
    public final /* synthetic */ AddTextAndStickerActivity activity;

    /* Each action index stands for one button of the text editor screen */
    @Override
    public final void onClick(View view) {
        int currentAction = action;
        AddTextAndStickerActivity addTextAndStickerActivity = activity;
        switch (currentAction) {
            case 0:
                // Each branch repeats this Kotlin null check on the activity, so a listener built
                // with a null activity throws on its first click rather than deeper inside the
                // branch.
                Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
                Dialog dialog = addTextAndStickerActivity.textDialog;
                Intrinsics.checkNotNull(dialog);
                // The dialog must already exist, or the null check above throws before dismiss.
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
                // The slide-in and then the slide-out animation are started on the style panel and
                // the panel is hidden, so this button only ever closes the panel rather than
                // toggling it.
                AnimationHelper.startAnimation(addTextAndStickerActivity.styleRelative, addTextAndStickerActivity, R.anim.push_up_in);
                AnimationHelper.startAnimation(addTextAndStickerActivity.styleRelative, addTextAndStickerActivity, R.anim.push_up_out);
                View view2 = addTextAndStickerActivity.styleRelative;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.GONE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
                // Same closing sequence as action 1, applied to the blur panel.
                AnimationHelper.startAnimation(addTextAndStickerActivity.blurRelative, addTextAndStickerActivity, R.anim.push_up_in);
                AnimationHelper.startAnimation(addTextAndStickerActivity.blurRelative, addTextAndStickerActivity, R.anim.push_up_out);
                View view3 = addTextAndStickerActivity.blurRelative;
                Intrinsics.checkNotNull(view3);
                view3.setVisibility(View.GONE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
                View view4 = addTextAndStickerActivity.textDoneView;
                Intrinsics.checkNotNull(view4);
                // The deferred action is posted on the done button 100 ms later whether or not the
                // typed text is accepted below.
                view4.postDelayed(new app.ui.DeferredAction(13, view4), 100L);
                TextView textView = addTextAndStickerActivity.textInput;
                Intrinsics.checkNotNull(textView);
                // Only an exactly empty string is refused, so input of just spaces is accepted and
                // becomes the main text.
                if (Intrinsics.areEqual(textView.getText().toString(), "")) {
                    Toast.makeText(addTextAndStickerActivity.context, "add text first", Toast.LENGTH_SHORT).show();
                } else {
                    EditText editText = addTextAndStickerActivity.textInput;
                    Intrinsics.checkNotNull(editText);
                    // The text is stored in inputText first, and setMainText is then called with
                    // that same field.
                    addTextAndStickerActivity.inputText = editText.getText().toString();
                    addTextAndStickerActivity.setMainText(addTextAndStickerActivity.inputText);
                    View view5 = addTextAndStickerActivity.addTextRelative;
                    Intrinsics.checkNotNull(view5);
                    // The add-text panel is hidden before its animations are started.
                    view5.setVisibility(View.GONE);
                    AnimationHelper.startAnimation(addTextAndStickerActivity.addTextRelative, addTextAndStickerActivity, R.anim.push_up_in);
                    AnimationHelper.startAnimation(addTextAndStickerActivity.addTextRelative, addTextAndStickerActivity, R.anim.push_up_out);
                }
                TextView textView2 = addTextAndStickerActivity.textInput;
                Intrinsics.checkNotNull(textView2);
                // The input is cleared on both paths, so a refused empty entry and an accepted one
                // both leave the field blank.
                textView2.setText("");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
                TextView textView3 = addTextAndStickerActivity.mainTextView;
                Intrinsics.checkNotNull(textView3);
                // Action 4 toggles the size panel, but only when the main text has non-whitespace
                // content and the add-text panel is closed; otherwise control falls through to the
                // toast at the end of the case.
                if (!StringsKt.isBlank(textView3.getText().toString())) {
                    View view6 = addTextAndStickerActivity.addTextRelative;
                    Intrinsics.checkNotNull(view6);
                    if (view6.getVisibility() == View.GONE) {
                        View view7 = addTextAndStickerActivity.sizeRelative;
                        Intrinsics.checkNotNull(view7);
                        // Example: size panel GONE gets the out then in animation and becomes
                        // VISIBLE; size panel VISIBLE gets the in then out animation and becomes
                        // GONE.
                        if (view7.getVisibility() == View.GONE) {
                            AnimationHelper.startAnimation(addTextAndStickerActivity.sizeRelative, addTextAndStickerActivity, R.anim.push_up_out);
                            AnimationHelper.startAnimation(addTextAndStickerActivity.sizeRelative, addTextAndStickerActivity, R.anim.push_up_in);
                            View view8 = addTextAndStickerActivity.sizeRelative;
                            Intrinsics.checkNotNull(view8);
                            view8.setVisibility(View.VISIBLE);
                        } else {
                            AnimationHelper.startAnimation(addTextAndStickerActivity.sizeRelative, addTextAndStickerActivity, R.anim.push_up_in);
                            AnimationHelper.startAnimation(addTextAndStickerActivity.sizeRelative, addTextAndStickerActivity, R.anim.push_up_out);
                            View view9 = addTextAndStickerActivity.sizeRelative;
                            Intrinsics.checkNotNull(view9);
                            view9.setVisibility(View.GONE);
                        }
                        // Closing the blur, pattern and style panels leaves the size panel as the
                        // only one of these four option panels that can be visible.
                        View view10 = addTextAndStickerActivity.blurRelative;
                        Intrinsics.checkNotNull(view10);
                        view10.setVisibility(View.GONE);
                        View view11 = addTextAndStickerActivity.patternRelative;
                        Intrinsics.checkNotNull(view11);
                        view11.setVisibility(View.GONE);
                        View view12 = addTextAndStickerActivity.styleRelative;
                        Intrinsics.checkNotNull(view12);
                        view12.setVisibility(View.GONE);
                        return;
                    }
                }
                // Reached when the main text is blank or the add-text panel is still showing.
                Toast.makeText(addTextAndStickerActivity.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
                TextView textView4 = addTextAndStickerActivity.mainTextView;
                Intrinsics.checkNotNull(textView4);
                // Action 5 mirrors action 4 for the blur panel, with the same text and add-text
                // panel preconditions.
                if (!StringsKt.isBlank(textView4.getText().toString())) {
                    View view13 = addTextAndStickerActivity.addTextRelative;
                    Intrinsics.checkNotNull(view13);
                    if (view13.getVisibility() == View.GONE) {
                        View view14 = addTextAndStickerActivity.blurRelative;
                        Intrinsics.checkNotNull(view14);
                        if (view14.getVisibility() == View.GONE) {
                            AnimationHelper.startAnimation(addTextAndStickerActivity.blurRelative, addTextAndStickerActivity, R.anim.push_up_out);
                            AnimationHelper.startAnimation(addTextAndStickerActivity.blurRelative, addTextAndStickerActivity, R.anim.push_up_in);
                            View view15 = addTextAndStickerActivity.blurRelative;
                            Intrinsics.checkNotNull(view15);
                            view15.setVisibility(View.VISIBLE);
                        } else {
                            AnimationHelper.startAnimation(addTextAndStickerActivity.blurRelative, addTextAndStickerActivity, R.anim.push_up_in);
                            AnimationHelper.startAnimation(addTextAndStickerActivity.blurRelative, addTextAndStickerActivity, R.anim.push_up_out);
                            View view16 = addTextAndStickerActivity.blurRelative;
                            Intrinsics.checkNotNull(view16);
                            view16.setVisibility(View.GONE);
                        }
                        // The size, pattern and style panels are closed so the blur panel is the
                        // only option panel left possibly visible.
                        View view17 = addTextAndStickerActivity.sizeRelative;
                        Intrinsics.checkNotNull(view17);
                        view17.setVisibility(View.GONE);

                        View view18 = addTextAndStickerActivity.patternRelative;
                        Intrinsics.checkNotNull(view18);
                        view18.setVisibility(View.GONE);
                        View view19 = addTextAndStickerActivity.styleRelative;
                        Intrinsics.checkNotNull(view19);
                        view19.setVisibility(View.GONE);
                        return;
                    }
                }
                Toast.makeText(addTextAndStickerActivity.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
                TextView textView5 = addTextAndStickerActivity.mainTextView;
                Intrinsics.checkNotNull(textView5);
                // Action 6 turns the main text into a sticker; unlike actions 4 and 5 it tests for
                // an exactly empty string, so text made only of spaces passes.
                if (Intrinsics.areEqual(textView5.getText().toString(), "")) {
                    Toast.makeText(addTextAndStickerActivity.context, R.string.add_text_first_to_continue, Toast.LENGTH_SHORT).show();
                    return;
                }
                Context applicationContext = addTextAndStickerActivity.getApplicationContext();
                ImageView imageView = new ImageView(applicationContext);
                TextView textView6 = addTextAndStickerActivity.mainTextView;
                Intrinsics.checkNotNull(textView6);
                // The drawing cache holds the main text view's current rendering; it is set on a
                // detached ImageView only so it can be measured and drawn into a fresh bitmap.
                textView6.buildDrawingCache();
                TextView textView7 = addTextAndStickerActivity.mainTextView;
                Intrinsics.checkNotNull(textView7);
                imageView.setImageBitmap(textView7.getDrawingCache());
                imageView.setVisibility(View.GONE);
                // A view that has not been measured reports a height of zero, so this branch
                // measures it and lays it out at the origin, while the other branch reuses its
                // existing bounds; both store the new bitmap and canvas in the activity's static
                // fields.
                if (imageView.getMeasuredHeight() <= 0) {
                    imageView.measure(-2, -2);
                    AddTextAndStickerActivity.cropBitmap = Bitmap.createBitmap(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Bitmap bitmap8 = AddTextAndStickerActivity.cropBitmap;
                    Intrinsics.checkNotNull(bitmap8);
                    AddTextAndStickerActivity.drawCanvas = new Canvas(bitmap8);
                    imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                } else {
                    AddTextAndStickerActivity.cropBitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                    Bitmap bitmap9 = AddTextAndStickerActivity.cropBitmap;
                    Intrinsics.checkNotNull(bitmap9);
                    AddTextAndStickerActivity.drawCanvas = new Canvas(bitmap9);
                    imageView.layout(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
                }
                Canvas canvas = AddTextAndStickerActivity.drawCanvas;
                Intrinsics.checkNotNull(canvas);
                // After this draw, cropBitmap holds the text rendering together with any
                // transparent margin around it.
                imageView.draw(canvas);
                Bitmap localCrop = AddTextAndStickerActivity.cropBitmap;
                Intrinsics.checkNotNull(localCrop);
                // Find the bounds of the non-transparent pixels to trim the rendered text
                int width = localCrop.getWidth();
                // The bounds start inverted: width, which tracks the leftmost visible column, and
                // top begin at the bitmap size while right and bottom begin at -1, so the first
                // visible pixel sets all four.
                int top = localCrop.getHeight();
                int right = -1;
                int bottom = -1;
                int height = localCrop.getHeight();
                for (int y = 0; y < height; y++) {
                    int rowWidth = localCrop.getWidth();
                    for (int x = 0; x < rowWidth; x++) {
                        // Shifting the ARGB pixel right by 24 leaves its alpha byte, sign
                        // extended, which is non-zero for every pixel that is not fully
                        // transparent.
                        if ((localCrop.getPixel(x, y) >> 24) != 0) {
                            if (x < width) {
                                width = x;
                            }
                            if (x > right) {
                                right = x;
                            }
                            if (y < top) {
                                top = y;
                            }
                            if (y > bottom) {
                                bottom = y;
                            }
                        }
                    }
                }


                // Example: on a 10 by 5 bitmap whose visible pixels span columns 2 to 6 and rows 1
                // to 3, width is 2, right 6, top 1 and bottom 3, giving a 5 by 3 crop at (2, 1).
                // With no visible pixel, right stays -1 below width, so the sticker gets a null
                // bitmap.
                if (right < width || bottom < top) {
                    localCrop = null;
                } else {
                    localCrop = Bitmap.createBitmap(localCrop, width, top, right - width + 1, bottom - top + 1);
                }
                Bitmap newBitmap = AddTextAndStickerActivity.cropBitmap;
                StickerView stickerView = new StickerView(addTextAndStickerActivity);
                stickerView.setBitmap(localCrop);
                // Registers an edit callback built from both the activity and this new sticker.
                stickerView.setOperationListener(new StickerEditCallback(addTextAndStickerActivity, stickerView, 1));
                ViewGroup viewGroup = addTextAndStickerActivity.stickerFrame;
                Intrinsics.checkNotNull(viewGroup);
                // The -1 by -1 layout parameters are MATCH_PARENT, so the sticker view covers the
                // whole frame.
                viewGroup.addView(stickerView, new RelativeLayout.LayoutParams(-1, -1));
                ArrayList list = addTextAndStickerActivity.textItems;
                Intrinsics.checkNotNull(list);
                // textItems collects the text stickers added through this branch, which only ever
                // appends to it.
                list.add(stickerView);

                StickerView stickerView2 = addTextAndStickerActivity.stickerView;
                if (stickerView2 != null) {
                    // Only one sticker stays in edit mode: the previous current sticker, if there
                    // is one, is switched off before the new one becomes current and is switched
                    // on.
                    stickerView2.setInEdit(false);
                }
                addTextAndStickerActivity.stickerView = stickerView;
                stickerView.setInEdit(true);

                Dialog dialog2 = addTextAndStickerActivity.textDialog;
                Intrinsics.checkNotNull(dialog2);
                // Closing the dialog returns to the editor with the new sticker selected.
                dialog2.dismiss();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
                // Action 7 hands over to the activity's own back handling.
                addTextAndStickerActivity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");
                // Any other index shows an interstitial using the ad id from the string resource
                // and passes an ActionCallback built from 0 and the activity.
                String string = addTextAndStickerActivity.getString(R.string.interstitial);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.interstitial)");
                InterstitialAds.showInterstitial(addTextAndStickerActivity, addTextAndStickerActivity, string, new ActionCallback(0, addTextAndStickerActivity));
                return;
        }
    }

}
