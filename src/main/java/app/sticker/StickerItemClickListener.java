/*
 * Turns a tap on a sticker grid item into a new sticker on the photo. The clicked position indexes
 * the activity's stickerList to get a drawable resource id, and a StickerView built from it joins
 * the sticker frame and the textItems list. Edit mode then moves from the old selection to the new
 * sticker, and the picker dialog closes.
 */
package app.sticker;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.tordarix.StickerView;

public final class StickerItemClickListener implements AdapterView.OnItemClickListener {

    public final Dialog dialog;
    public final AddTextAndStickerActivity activity;

    public StickerItemClickListener(AddTextAndStickerActivity addTextAndStickerActivity, Dialog dialog) {
        this.activity = addTextAndStickerActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AddTextAndStickerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dial");
        ArrayList stickerList = activity.stickerList;
        Intrinsics.checkNotNull(stickerList);
        // The position is used directly as an index, so stickerList must still hold the set the
        // grid was filled from; a position past its end throws IndexOutOfBoundsException.
        int idx = ((Number) stickerList.get(i)).intValue();

        StickerView stickerView = new StickerView(activity);
        stickerView.setImageResource(idx);
        stickerView.setOperationListener(new StickerEditCallback(activity, stickerView, 0));

        ViewGroup stickerFrame = activity.stickerFrame;
        Intrinsics.checkNotNull(stickerFrame);
        stickerFrame.addView(stickerView, new RelativeLayout.LayoutParams(-1, -1));

        ArrayList arrayList2 = activity.textItems;
        Intrinsics.checkNotNull(arrayList2);
        arrayList2.add(stickerView);

        // Only one sticker is left in edit mode: the old selection is switched off before
        // activity.stickerView is replaced, and a null old selection, as for the first sticker, is
        // skipped.
        StickerView stickerView2 = activity.stickerView;
        if (stickerView2 != null) {
            stickerView2.setInEdit(false);
        }

        activity.stickerView = stickerView;
        stickerView.setInEdit(true);
        dialog.dismiss();
    }
}
