package ads;

import android.content.Context;

import adinit.InitializationListener;
import adinit.InitializationState;

/** Stand-in for Google Mobile Ads' initialisation: there is nothing to set up, so it completes at once. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitialized(new InitializationState());
    }
}
