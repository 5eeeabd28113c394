/*
 * Applies a tapped font or pattern to the text editor's main TextView. The editor activity is
 * reached through the toolbar panel listener passed as target.
 */
package app.sticker;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.eyecolorchanger.ui.activities.sticker.AddTextAndStickerActivity;

/** Item taps of the text editor's grids, told apart by kind: 1 = font, 2 = pattern. */
public final class TextGridItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ToolbarPanelClickListener target;

    public TextGridItemClickListener(int kind, ToolbarPanelClickListener target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddTextAndStickerActivity activity = target.activity;
        TextView textView = activity.mainTextView;
        if (kind == 1) {
            // The position indexes the activity's fontFiles asset paths directly, so the grid and
            // that array must be in the same order.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]);
            // The typeface is also stored in the activity, which can then use it beyond this view.
            activity.setCurrentTypeface(typeface);
            textView.setTypeface(typeface);
        } else if (position == 0) {
            textView.getPaint().setShader(null);
        } else {
            // The pattern bitmap is tiled in both directions across the text's paint, so any text
            // size is filled.
            textView.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(activity.getResources(),
                    activity.getPatternDrawables()[position]), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        // A shader change on the paint does not redraw the view by itself, so the view is
        // invalidated for both kinds.
        textView.invalidate();
    }
}
