/*
 * Builds an AlertDialog builder whose content is a vertical LinearLayout holding a ColorPickerView
 * that stretches to fill the layout's height. The picker is kept in a public field so a button
 * listener can read the chosen colour later. The constructor sets only the content view, with no
 * title or buttons.
 */
package app.textdialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;
import androidx.appcompat.app.AlertDialog;


import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

import colortools.ColorSettings;
import colortools.AlphaSlider;

import colorpicker.ColorPickerView;

public final class ColorPickerDialog {
    public AlphaSlider colorListener;
    public final ColorPickerView colorPicker;
    public final Integer[] colorSlots;
    public final AlertDialog.Builder dialog;
    public final LinearLayout layout;
    public ColorSettings panelController;

    public ColorPickerDialog(AddTextAndStickerActivity addTextAndStickerActivity) {
        this.colorSlots = new Integer[]{null, null, null, null, null};
        int dimenToPixels = dimenToPixels(addTextAndStickerActivity, R.dimen.default_slider_margin);
        int dimenToPixels2 = dimenToPixels(addTextAndStickerActivity, R.dimen.default_margin_top);
        this.dialog = new AlertDialog.Builder(addTextAndStickerActivity, R.style.AppAlertDialog);
        LinearLayout linearLayout = new LinearLayout(addTextAndStickerActivity);
        this.layout = linearLayout;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The sides use the slider margin and the top uses the top margin, while the bottom gets
        // no padding.
        linearLayout.setPadding(dimenToPixels, dimenToPixels2, dimenToPixels, 0);
        // A width of -1 is MATCH_PARENT. A height of 0 with weight 1 makes the picker take all
        // vertical space left in the layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0);
        layoutParams.weight = 1.0f;
        ColorPickerView colorPickerView = new ColorPickerView(addTextAndStickerActivity);
        this.colorPicker = colorPickerView;
        linearLayout.addView(colorPickerView, layoutParams);
        this.dialog.setView(linearLayout);
    }

    /**
     * getDimension already returns density-scaled pixels as a float. Adding 0.5 before truncating
     * rounds to the nearest pixel for non-negative sizes, so 12.6 becomes 13.1 and then 13, while
     * 12.4 becomes 12.9 and then 12.
     */
    public static int dimenToPixels(Context context, int resId) {
        return (int) (context.getResources().getDimension(resId) + 0.5f);
    }
}
