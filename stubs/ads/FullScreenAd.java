package ads;

import android.app.Activity;
import android.content.Context;

import adcallbacks.AdContentCallback;
import adtypes.AdLoadError;
import adtypes.AdRequestData;

/**
 * Stand-in for Google Mobile Ads' interstitial ad (the ad service is not rebuilt): a load never
 * fills. Showing one shows nothing: the ad counts as shown and dismissed at once.
 */
public class FullScreenAd {
    private AdContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequestData request, FullScreenAdLoadCallback callback) {
        callback.onAdFailedToLoad(new AdLoadError());
    }

    public void setContentCallback(AdContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdShown();
            contentCallback.onAdDismissed();
        }
    }
}
