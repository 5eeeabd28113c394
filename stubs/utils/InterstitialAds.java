package utils;

import android.app.Activity;

import app.callback.ActionListener;

/**
 * Stand-in for the app's interstitial ad helper over Google Mobile Ads, which can't be had here:
 * no ad is ever loaded, so the action runs at once.
 */
public final class InterstitialAds {
    private InterstitialAds() {
    }

    public static void showInterstitial(Activity activity, Activity host, String adUnitId, ActionListener done) {
        done.run();
    }
}
