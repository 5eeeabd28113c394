package slidingrootnav;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the sliding root navigation's click consumer: takes touches while the menu is hidden. */
public class HiddenMenuClickConsumer extends View {
    private SlidingRootNavLayout menuHost;

    public HiddenMenuClickConsumer(Context context) {
        super(context);
    }

    public void setMenuHost(SlidingRootNavLayout host) {
        menuHost = host;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return menuHost.isMenuClosed();
    }
}
