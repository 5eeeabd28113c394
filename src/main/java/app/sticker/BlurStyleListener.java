package app.sticker;

import android.graphics.BlurMaskFilter;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class BlurStyleListener implements RadioGroup.OnCheckedChangeListener {
    public final /* synthetic */ AddTextAndStickerActivity activity;

    public /* synthetic */ BlurStyleListener(AddTextAndStickerActivity addTextAndStickerActivity) {
        this.activity = addTextAndStickerActivity;
    }

    /**
     * Applies the checked blur style to the main text.
     *
     * @param radioGroup RadioGroup
     * @param checkedId  id of the checked button
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AddTextAndStickerActivity addTextAndStickerActivity = activity;
        Intrinsics.checkNotNullParameter(addTextAndStickerActivity, "this$0");

        TextView textView;
        // Clearing the mask filter removes the blur. The software layer is set because
        // mask filters may not draw with hardware acceleration.
        if (checkedId == R.id.rbNone) {
            textView = addTextAndStickerActivity.mainTextView;
            Intrinsics.checkNotNull(textView);
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            TextView textView2 = addTextAndStickerActivity.mainTextView;
            Intrinsics.checkNotNull(textView2);
            textView2.getPaint().setMaskFilter(null);
        }
        // The checks are independent, and an id other than these five leaves the text unchanged.
        if (checkedId == R.id.rbInner) {
            AddTextAndStickerActivity.applyBlur(addTextAndStickerActivity.mainTextView, BlurMaskFilter.Blur.INNER);
        }
        if (checkedId == R.id.rbNormal) {
            AddTextAndStickerActivity.applyBlur(addTextAndStickerActivity.mainTextView, BlurMaskFilter.Blur.NORMAL);
        }
        if (checkedId == R.id.rbOuter) {
            AddTextAndStickerActivity.applyBlur(addTextAndStickerActivity.mainTextView, BlurMaskFilter.Blur.OUTER);
        }
        if (checkedId == R.id.rbSolid) {
            AddTextAndStickerActivity.applyBlur(addTextAndStickerActivity.mainTextView, BlurMaskFilter.Blur.SOLID);
        }
    }
}
