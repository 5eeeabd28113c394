package graphics;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/** Stand-in for a shrunk library name: androidx.appcompat's DrawerArrowDrawable. */
public class ArrowDrawable extends DrawerArrowDrawable {
    public ArrowDrawable(Context context) {
        super(context);
    }
}
