/*
 * Handles taps on the text-editing toolbar, with panelIndex fixed at construction choosing the
 * action. Index 0 opens the add-text panel and seeds its input from the main text, indices 1 to 3
 * close the size, pattern or style panel, and 4 builds and shows a colour picker dialog. Index 5
 * and any other value toggle the style or pattern panel and bind the matching grid. The panels are
 * activity fields shared by all branches, and each opening branch hides the others so one editing
 * panel stays open. Index 4, index 5 and the default need non-blank text and a closed add-text
 * panel.
 */
package app.sticker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import app.ui.adapters.StickerListAdapter;
import app.dialog.DialogButtonListener;
import app.textdialog.ColorPickerDialog;
import app.textdialog.DialogClickHandler;
import app.util.AnimationHelper;
import colorpicker.ColorWheelRenderer;
import colorpicker.ColorWheelRendererBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

public final class ToolbarPanelClickListener implements View.OnClickListener {

    public final AddTextAndStickerActivity activity;
    /**
     * Chooses the branch in onClick: 0 to 5 have their own cases, and any other value, negatives
     * included, takes the pattern-panel branch.
     */
    public final int panelIndex;

    public ToolbarPanelClickListener(AddTextAndStickerActivity addTextAndStickerActivity, int i) {
        this.panelIndex = i;
        this.activity = addTextAndStickerActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View is only null-checked, never read; all state comes from the activity
        // captured at construction.
        int i = panelIndex;
        AddTextAndStickerActivity activity = this.activity;
        int i1 = 0;
        Integer num = 0;
        switch (i) {
            case 0: {
                // The panel opens only while it is GONE; if it is VISIBLE or INVISIBLE the click
                // does nothing, so this case is not a toggle.
                Intrinsics.checkNotNullParameter(view, "view");
                View relativeLayout = activity.addTextRelative;
                Intrinsics.checkNotNull(relativeLayout);
                if (relativeLayout.getVisibility() == View.GONE) {
                    AnimationHelper.startAnimation(activity.addTextRelative, activity, R.anim.push_up_out);
                    AnimationHelper.startAnimation(activity.addTextRelative, activity, R.anim.push_up_in);
                    View relativeLayout4 = activity.addTextRelative;
                    Intrinsics.checkNotNull(relativeLayout4);
                    relativeLayout4.setVisibility(View.VISIBLE);
                    TextView editText = activity.textInput;
                    Intrinsics.checkNotNull(editText);
                    TextView textView2 = activity.mainTextView;
                    Intrinsics.checkNotNull(textView2);
                    // Copying the current text into the input lets the user edit what is already
                    // shown instead of starting from an empty field.
                    editText.setText(textView2.getText());
                    View relativeLayout5 = activity.blurRelative;
                    Intrinsics.checkNotNull(relativeLayout5);
                    // Hiding the blur, size, pattern and style panels leaves the add-text panel as
                    // the only one open.
                    relativeLayout5.setVisibility(View.GONE);
                    View relativeLayout6 = activity.sizeRelative;
                    Intrinsics.checkNotNull(relativeLayout6);
                    relativeLayout6.setVisibility(View.GONE);
                    View relativeLayout7 = activity.patternRelative;
                    Intrinsics.checkNotNull(relativeLayout7);
                    relativeLayout7.setVisibility(View.GONE);
                    View relativeLayout8 = activity.styleRelative;
                    Intrinsics.checkNotNull(relativeLayout8);
                    relativeLayout8.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 1: {
                // Closes the size panel with no visibility check, so tapping it while the panel is
                // already hidden replays the animations and leaves it GONE.
                Intrinsics.checkNotNullParameter(view, "v");
                AnimationHelper.startAnimation(activity.sizeRelative, activity, R.anim.push_up_in);
                AnimationHelper.startAnimation(activity.sizeRelative, activity, R.anim.push_up_out);
                View relativeLayout9 = activity.sizeRelative;
                Intrinsics.checkNotNull(relativeLayout9);
                relativeLayout9.setVisibility(View.GONE);
                return;
            }
            case 2: {
                // Same close-only step for the pattern panel, with no check that the panel was
                // open.
                Intrinsics.checkNotNullParameter(view, "v");
                AnimationHelper.startAnimation(activity.patternRelative, activity, R.anim.push_up_in);
                AnimationHelper.startAnimation(activity.patternRelative, activity, R.anim.push_up_out);
                View relativeLayout12 = activity.patternRelative;
                Intrinsics.checkNotNull(relativeLayout12);
                relativeLayout12.setVisibility(View.GONE);
                return;
            }
            case 3: {
                // Same close-only step for the style panel.
                Intrinsics.checkNotNullParameter(view, "v");
                AnimationHelper.startAnimation(activity.styleRelative, activity, R.anim.push_up_in);
                AnimationHelper.startAnimation(activity.styleRelative, activity, R.anim.push_up_out);
                View relativeLayout15 = activity.styleRelative;
                Intrinsics.checkNotNull(relativeLayout15);
                relativeLayout15.setVisibility(View.GONE);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(view, "view");
                TextView textView = activity.mainTextView;
                Intrinsics.checkNotNull(textView);
                boolean blank = StringsKt.isBlank(textView.getText().toString());
                AddTextAndStickerActivity hostActivity = activity.hostActivity;
                // The colour dialog opens only when the current text is not blank and the
                // add-text panel is closed. Otherwise the please_add_text_first toast appears
                // instead.
                if (!blank) {
                    View relativeLayout18 = activity.addTextRelative;
                    Intrinsics.checkNotNull(relativeLayout18);
                    if (relativeLayout18.getVisibility() == View.GONE) {
                        // The dialog and the toasts use hostActivity as their context, while
                        // colours and animations are read through the listener's own activity.
                        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(hostActivity);
                        AlertDialog.Builder builder = colorPickerDialog.dialog;
                        builder.setTitle("Choose color");

                        // Slot 0 is filled with the btn_unpress colour before any slot index is
                        // computed, so the loops below always see at least one filled slot.
                        Integer num2 = activity.getResources().getColor(R.color.btn_unpress);
                        Integer[] colorSlots = colorPickerDialog.colorSlots;
                        colorSlots[0] = num2;

                        ColorWheelRenderer colorRenderer = ColorWheelRendererBuilder.getRenderer(1);
                        colorpicker.ColorPickerView colorPickerView = colorPickerDialog.colorPicker;
                        colorPickerView.setRenderer(colorRenderer);
                        colorPickerView.setDensity(12);

                        ColorChangeListener colorChangeListener = new ColorChangeListener();
                        colorPickerView.colorSelectedListeners.add(colorChangeListener);
                        ActivityHolder activityHolder = new ActivityHolder(this);
                        // OK gets both the dialog and an ActivityHolder wrapping this listener;
                        // cancel gets DialogButtonListener with this listener and mode 1.
                        builder.setPositiveButton("ok", new DialogClickHandler(colorPickerDialog, activityHolder));

                        builder.setNegativeButton("cancel", new DialogButtonListener(1, this));

                        Context mContext = builder.getContext();
                        // Worked case: with only slot 0 filled, the loop sets slot to 1 and takes
                        // 1 / 2 = 0, then stops at the null slot 1. With three filled slots it
                        // ends at 3 / 2 = 1.
                        int slot = 0;
                        Object selectedSlot = num;

                        // the selected slot is half the number of filled colour slots
                        while (slot < colorSlots.length) {
                            if (colorSlots[slot] == null) break;
                            selectedSlot = ++slot / 2;
                        }

                        int i8 = (Integer) selectedSlot;
                        colorPickerView.initialColors = colorSlots;
                        colorPickerView.colorSelection = i8;

                        Integer num4 = colorSlots[i8];
                        // An empty selected slot falls back to -1, which as an ARGB colour int is
                        // opaque white.
                        if (num4 == null) {
                            i1 = -1;
                        } else {
                            i1 = num4;
                        }
                        colorPickerView.setColor(i1, true);
                        colorPickerView.setShowBorder(true);
                        // Width -1 is MATCH_PARENT; the height is default_slider_height converted
                        // to pixels for the builder's context.
                        LinearLayout.LayoutParams newLp = new LinearLayout.LayoutParams(
                                -1, ColorPickerDialog.dimenToPixels(mContext, R.dimen.default_slider_height));

                        colortools.ColorSettings colorSettings = new colortools.ColorSettings(mContext);
                        colorPickerDialog.panelController = colorSettings;
                        colorSettings.setLayoutParams(newLp);
                        ViewGroup layout = colorPickerDialog.layout;
                        // The lightness slider is added before the alpha slider, so it comes first
                        // among the layout's children.
                        layout.addView(colorPickerDialog.panelController);

                        // The wheel is linked to the slider only after the slider has been created
                        // and added, and the slider is then given the same starting colour the
                        // wheel got.
                        colorPickerView.setLightnessSlider(colorPickerDialog.panelController);

                        colortools.ColorSettings colorSettings2 = colorPickerDialog.panelController;
                        int lightnessSlot = 0;
                        Object obj = num;
                        while (lightnessSlot < colorSlots.length) {
                            if (colorSlots[lightnessSlot] == null) break;
                            obj = ++lightnessSlot / 2;
                        }
                        int i5 = (obj == null) ? -1 : ((Number) colorSlots[((Number) obj).intValue()]).intValue();
                        colorSettings2.setColor(i5);
                        int i6 = -1;
                        colorPickerDialog.panelController.setShowBorder(true);
                        LinearLayout.LayoutParams newLp2 = new LinearLayout.LayoutParams(-1, ColorPickerDialog.dimenToPixels(mContext, R.dimen.default_slider_height));
                        colortools.AlphaSlider alphaSlider = new colortools.AlphaSlider(mContext);
                        colorPickerDialog.colorListener = alphaSlider;
                        alphaSlider.setLayoutParams(newLp2);
                        ViewGroup layout2 = colorPickerDialog.layout;
                        layout2.addView(colorPickerDialog.colorListener);
                        colorPickerView.setAlphaSlider(colorPickerDialog.colorListener);
                        colortools.AlphaSlider alphaSlider2 = colorPickerDialog.colorListener;
                        int alpha = 0;
                        // Here the index is incremented inside the condition, so after testing a
                        // filled slot k it stores (k + 1) / 2, the same value as the two loops
                        // above. It reuses num, which still holds 0 at this point.
                        while (alpha < colorSlots.length && colorSlots[alpha++] != null) {
                            num = alpha / 2;
                        }
                        alphaSlider2.setColor(num != null ? colorSlots[num].intValue() : i6);
                        colorPickerDialog.colorListener.setShowBorder(true);

                        // The dialog is created and shown only after both sliders are attached and
                        // given their starting colour.
                        builder.create().show();
                    } else {
                        Toast.makeText(hostActivity, R.string.please_add_text_first, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(hostActivity, R.string.please_add_text_first, Toast.LENGTH_LONG).show();
                }
                // These four panels are hidden whether the dialog opened or a toast appeared. Case
                // 5 and the default instead leave every panel alone when they refuse.
                View relativeLayout23 = activity.blurRelative;
                Intrinsics.checkNotNull(relativeLayout23);
                relativeLayout23.setVisibility(View.GONE);
                View relativeLayout24 = activity.sizeRelative;
                Intrinsics.checkNotNull(relativeLayout24);
                relativeLayout24.setVisibility(View.GONE);
                View relativeLayout25 = activity.styleRelative;
                Intrinsics.checkNotNull(relativeLayout25);
                relativeLayout25.setVisibility(View.GONE);
                View relativeLayout26 = activity.patternRelative;
                Intrinsics.checkNotNull(relativeLayout26);
                relativeLayout26.setVisibility(View.GONE);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(view, "view");
                TextView textView6 = activity.mainTextView;
                Intrinsics.checkNotNull(textView6);
                // Same guard as the colour action: the text must be non-blank and the add-text
                // panel GONE. Failing either check shows the short toast below with no panel
                // changes.
                if (!StringsKt.isBlank(textView6.getText().toString())) {
                    View relativeLayout28 = activity.addTextRelative;
                    Intrinsics.checkNotNull(relativeLayout28);
                    if (relativeLayout28.getVisibility() == View.GONE) {
                        View relativeLayout29 = activity.styleRelative;
                        Intrinsics.checkNotNull(relativeLayout29);
                        // Toggles the style panel: GONE becomes VISIBLE, and any other state,
                        // VISIBLE or INVISIBLE, becomes GONE, each with its own animation order.
                        if (relativeLayout29.getVisibility() == View.GONE) {
                            AnimationHelper.startAnimation(activity.styleRelative, activity, R.anim.push_up_out);
                            AnimationHelper.startAnimation(activity.styleRelative, activity, R.anim.push_up_in);

                            View relativeLayout30 = activity.styleRelative;
                            Intrinsics.checkNotNull(relativeLayout30);
                            relativeLayout30.setVisibility(View.VISIBLE);
                        } else {
                            AnimationHelper.startAnimation(activity.styleRelative, activity, R.anim.push_up_in);
                            AnimationHelper.startAnimation(activity.styleRelative, activity, R.anim.push_up_out);
                            View relativeLayout33 = activity.styleRelative;
                            Intrinsics.checkNotNull(relativeLayout33);
                            relativeLayout33.setVisibility(View.GONE);
                        }

                        // The other three panels are hidden whichever way the toggle went; the
                        // add-text panel is already GONE here because of the guard.
                        View relativeLayout27 = activity.blurRelative;
                        Intrinsics.checkNotNull(relativeLayout27);
                        relativeLayout27.setVisibility(View.GONE);
                        View relativeLayout34 = activity.sizeRelative;
                        Intrinsics.checkNotNull(relativeLayout34);
                        relativeLayout34.setVisibility(View.GONE);
                        View relativeLayout36 = activity.patternRelative;
                        Intrinsics.checkNotNull(relativeLayout36);
                        relativeLayout36.setVisibility(View.GONE);
                        GridView gridView = activity.fontGrid;
                        Intrinsics.checkNotNull(gridView);
                        // The font grid gets a fresh adapter over fontFiles and a fresh item
                        // listener on every accepted click, even when the click only closed the
                        // style panel.
                        gridView.setAdapter(new StickerListAdapter(activity, activity.fontFiles));
                        GridView gridView2 = activity.fontGrid;
                        Intrinsics.checkNotNull(gridView2);
                        // Mode 1 here and mode 2 in the pattern branch tell the two grid item
                        // listeners apart; both receive this listener.
                        gridView2.setOnItemClickListener(new TextGridItemClickListener(1, this));
                        return;
                    }
                }
                Toast.makeText(activity.hostActivity, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached for panelIndex 6 and any other unmatched value; it toggles the pattern panel
            // with the same guard and steps as case 5.
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                TextView textView16 = activity.mainTextView;
                Intrinsics.checkNotNull(textView16);
                if (!StringsKt.isBlank(textView16.getText().toString())) {
                    View relativeLayout49 = activity.addTextRelative;
                    Intrinsics.checkNotNull(relativeLayout49);
                    if (relativeLayout49.getVisibility() == View.GONE) {
                        View relativeLayout44 = activity.patternRelative;
                        Intrinsics.checkNotNull(relativeLayout44);
                        // GONE opens the pattern panel, and any other state closes it, mirroring
                        // the style toggle in case 5.
                        if (relativeLayout44.getVisibility() == View.GONE) {
                            AnimationHelper.startAnimation(activity.patternRelative, activity, R.anim.push_up_out);
                            AnimationHelper.startAnimation(activity.patternRelative, activity, R.anim.push_up_in);

                            View relativeLayout50 = activity.patternRelative;
                            Intrinsics.checkNotNull(relativeLayout50);
                            relativeLayout50.setVisibility(View.VISIBLE);
                        } else {
                            AnimationHelper.startAnimation(activity.patternRelative, activity, R.anim.push_up_in);
                            AnimationHelper.startAnimation(activity.patternRelative, activity, R.anim.push_up_out);

                            View relativeLayout50 = activity.patternRelative;
                            Intrinsics.checkNotNull(relativeLayout50);
                            relativeLayout50.setVisibility(View.GONE);
                        }

                        View relativeLayout46 = activity.blurRelative;
                        Intrinsics.checkNotNull(relativeLayout46);
                        relativeLayout46.setVisibility(View.GONE);
                        View relativeLayout55 = activity.sizeRelative;
                        Intrinsics.checkNotNull(relativeLayout55);
                        relativeLayout55.setVisibility(View.GONE);
                        View relativeLayout51 = activity.styleRelative;
                        Intrinsics.checkNotNull(relativeLayout51);
                        relativeLayout51.setVisibility(View.GONE);
                        GridView gridView3 = activity.patternGrid;
                        Intrinsics.checkNotNull(gridView3);
                        // The pattern grid is rebound over thumbDrawables on every accepted click,
                        // whether the panel was just opened or closed.
                        gridView3.setAdapter(new StickerListAdapter(activity, activity.thumbDrawables));
                        GridView gridView4 = activity.patternGrid;
                        Intrinsics.checkNotNull(gridView4);
                        gridView4.setOnItemClickListener(new TextGridItemClickListener(2, this));
                        return;
                    }
                }
                // Shown when the text is blank or the add-text panel is open. No panel
                // changes visibility in that case.
                Toast.makeText(activity.hostActivity, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
