package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_add_text_and_sticker. */
public final class ActivityAddTextBinding {
    public final LinearLayout rootView;
    public final ImageView back;
    public final AppCompatButton btnSticker;
    public final AppCompatButton btnText;
    public final FrameLayout flMain;
    public final FrameLayout flSticker;
    public final ImageView imgEditStickerText;
    public final TextView save;
    public final ConstraintLayout toolbar;
    public final TextView tvSticker;
    public final TextView tvText;

    public ActivityAddTextBinding(LinearLayout rootView, ImageView back, AppCompatButton btnSticker, AppCompatButton btnText,
            FrameLayout flMain, FrameLayout flSticker, ImageView imgEditStickerText, TextView save, ConstraintLayout toolbar,
            TextView tvSticker, TextView tvText) {
        this.rootView = rootView;
        this.back = back;
        this.btnSticker = btnSticker;
        this.btnText = btnText;
        this.flMain = flMain;
        this.flSticker = flSticker;
        this.imgEditStickerText = imgEditStickerText;
        this.save = save;
        this.toolbar = toolbar;
        this.tvSticker = tvSticker;
        this.tvText = tvText;
    }
}
