package ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for the app's banner helper over Google Mobile Ads: no banner fills, so the container stays empty. */
public final class AdUtils {
    private AdUtils() {
    }

    public static void showBanner(Activity activity, FrameLayout container) {
    }
}
