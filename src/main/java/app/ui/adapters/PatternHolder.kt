package app.ui.adapters

import android.widget.ImageView

// Row holder of StickerListAdapter's pattern mode.
class PatternHolder {
    var imageView: ImageView? = null
}
