package app.ui.adapters

import android.graphics.Typeface
import android.widget.TextView

// Row holder of StickerListAdapter's font mode.
class FontHolder {
    var textView: TextView? = null
    var typeface: Typeface? = null
}
