/*
 * One DialogInterface click listener serves two different dialog buttons, and the constructor used
 * sets listenerType to pick the behaviour. Type 0 reads the selected colour from a
 * ColorPickerDialog's picker and applies it to the activity's main text view. Type 1 opens the
 * system share chooser with a plain-text string. Both cases keep their arguments in two untyped
 * Object fields that onClick casts back, so each constructor and its switch branch must agree on
 * which argument goes in which field, or the casts fail at click time.
 */
package app.textdialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import app.sticker.ToolbarPanelClickListener;
import app.sticker.ActivityHolder;

import colorpicker.ColorPickerView;

import globals.AppGlobals;

import sharing.ShareTarget;
import sharing.ActivityLauncher;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    // 0: apply the picked text colour, 1: share text
    public final int listenerType;
    /**
     * Holds the ColorPickerDialog for type 0 and the text to share for type 1.
     */
    public final Object firstArg;
    /**
     * Holds the ActivityHolder for type 0 and the ShareTarget for type 1.
     */
    public final Object secondArg;

    public DialogClickHandler(ColorPickerDialog colorPickerDialog, ActivityHolder activityHolder) {
        this.listenerType = 0;
        this.firstArg = colorPickerDialog;
        this.secondArg = activityHolder;
    }

    public DialogClickHandler(ShareTarget shareTarget, String str) {
        this.listenerType = 1;
        this.secondArg = shareTarget;
        this.firstArg = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.listenerType;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        // Any type other than 0 falls through to the share branch.
        switch (i) {
            case 0:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) obj2;
                ActivityHolder activityHolder = (ActivityHolder) obj;
                ColorPickerView colorPickerView = colorPickerDialog.colorPicker;
                int selectedColor = colorPickerView.getSelectedColor();
                Integer[] allColors = colorPickerView.getAllColors();
                activityHolder.getClass();
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                Intrinsics.checkNotNullParameter(allColors, "allColors");
                ToolbarPanelClickListener toolbarPanelClickListener = activityHolder.owner;
                TextView textView = toolbarPanelClickListener.activity.mainTextView;
                Intrinsics.checkNotNull(textView);
                // A shader on the paint takes precedence over the plain text colour, so an earlier
                // shader, such as a gradient, is cleared first or the picked colour would not
                // show.
                textView.getPaint().setShader(null);
                AddTextAndStickerActivity addTextAndStickerActivity = toolbarPanelClickListener.activity;
                TextView textView2 = addTextAndStickerActivity.mainTextView;
                Intrinsics.checkNotNull(textView2);
                textView2.setTextColor(selectedColor);
                // Passes the activity's current input text back through setMainText after the
                // colour change.
                addTextAndStickerActivity.setMainText(addTextAndStickerActivity.inputText);
                return;
            default:
                ShareTarget shareTarget = (ShareTarget) obj;
                String str = (String) obj2;
                shareTarget.getClass();
                ActivityLauncher activityLauncher = AppGlobals.instance.activityLauncher;
                // Wraps an ACTION_SEND intent with MIME type text/plain and the string as
                // EXTRA_TEXT in a chooser titled "Share via", so the user picks the receiving app.
                Intent createChooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", str), "Share via");
                ActivityLauncher.startActivity(shareTarget.context, createChooser);
                return;
        }
    }
}
