package x7;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the sliding root navigation's click consumer: takes touches while the menu is hidden. */
public class c_2 extends View {
    private v7.g_2 menuHost;

    public c_2(Context context) {
        super(context);
    }

    public void setMenuHost(v7.g_2 host) {
        menuHost = host;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return menuHost.isMenuClosed();
    }
}
