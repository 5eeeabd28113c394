/*
 * Holds the two views of the add-text-and-sticker layout that callers read back: the back and save
 * controls.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_add_text_and_sticker; the activity reads back and save. */
public final class ActivityAddTextBinding {
    public final ImageView back;
    public final TextView save;

    /**
     * The constructor takes every view of the layout but keeps only back and save, so the other
     * arguments are not reachable through this object.
     */
    public ActivityAddTextBinding(LinearLayout rootView, ImageView back, AppCompatButton btnSticker, AppCompatButton btnText,
            FrameLayout flMain, FrameLayout flSticker, ImageView imgEditStickerText, TextView save, ConstraintLayout toolbar,
            TextView tvSticker, TextView tvText) {
        this.back = back;
        this.save = save;
    }
}
