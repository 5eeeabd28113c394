/*
 * Starts loading the splash interstitial once the ad SDK reports that it is initialized. It reads
 * and sets the activity's interstitialLoading flag and interstitialAd reference, the same state
 * AdLoadCallback resets when the load ends. A second initialization callback that arrives while a
 * load is pending or an ad is held therefore starts nothing.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;

import com.app.eyecolorchanger.ui.activities.splash.StartActivity;

import app.ui.AdRequestBuilder;

import ads.FullScreenAd;
import adinit.InitializationListener;
import adinit.InitializationState;
import adtypes.AdRequestData;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

public final class InterstitialLoadListener implements InitializationListener{

    public final StartActivity activity;

    public InterstitialLoadListener(StartActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onInitialized(InitializationState initializationStatus) {
        Intrinsics.checkNotNullParameter(activity,"this$0");
        if (!activity.interstitialLoading && activity.interstitialAd == null) {
            // The flag is set before the load call, so a repeated onInitialized during the load
            // sees it and skips. AdLoadCallback clears it on both success and failure.
            activity.interstitialLoading = true;
            AdRequestBuilder builder = new AdRequestBuilder(15);
            AdRequestData adRequest = new AdRequestData(builder);
            // The ad unit id comes from the string resource. The result goes to AdLoadCallback,
            // which stores the ad and calls the navigator.
            FullScreenAd.load(activity, activity.getString(R.string.interstitial), adRequest, new AdLoadCallback(activity));

        }
    }
}
