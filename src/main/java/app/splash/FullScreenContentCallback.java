/*
 * Reacts to the full-screen ad's display events on StartActivity. Once the ad is shown it only
 * logs. Once it is dismissed it drops the ad and replaces the splash with HomeActivity. If showing
 * fails it drops the ad without navigating.
 */
package app.splash;

import android.content.Intent;
import android.util.Log;

import com.app.eyecolorchanger.ui.activities.home.HomeActivity;
import com.app.eyecolorchanger.ui.activities.splash.StartActivity;

import adcallbacks.AdContentCallback;
import adtypes.AdFailure;

public final class FullScreenContentCallback extends AdContentCallback {

    public final StartActivity activity;
    public FullScreenContentCallback(StartActivity activity) {
        super();

        this.activity = activity;
    }


    @Override
    public void onAdDismissed() {
        activity.interstitialAd = null;
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }

    @Override
    public void onAdFailedToShow(AdFailure adError) {
        // No navigation happens on this path. The reference is cleared, so a later tap handled by
        // StartActivityClickListener finds no ad and goes straight to HomeActivity.
        activity.interstitialAd = null;
    }


    @Override
    public void onAdShown() {
        Log.d("MainActivity", "Ad showed fullscreen content.");
    }
}
