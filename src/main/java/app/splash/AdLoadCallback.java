/*
 * Receives the outcome of an interstitial load started for StartActivity. Both a failed and a
 * successful load store the result on the activity, clear its loading flag and call the activity's
 * navigator, so the splash moves on whether or not an ad arrived.
 */
package app.splash;

import com.app.eyecolorchanger.ui.activities.splash.StartActivity;

import ads.FullScreenAd;
import ads.FullScreenAdLoadCallback;
import adtypes.AdLoadError;

public final class AdLoadCallback extends FullScreenAdLoadCallback {

    public final StartActivity activity;
    public AdLoadCallback (StartActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        activity.interstitialAd = null;
        // Clearing the flag lets InterstitialLoadListener start a new load later, because it only
        // loads when no load is running and no ad is held.
        activity.interstitialLoading = false;
        activity.navigator.navigate();
    }

    @Override
    public void onAdLoaded(Object obj) {
        // The cast throws ClassCastException for any object that is not a FullScreenAd.
        FullScreenAd ad = (FullScreenAd) obj;
        activity.interstitialAd = ad;
        activity.interstitialLoading = false;
        activity.navigator.navigate();

    }
}
