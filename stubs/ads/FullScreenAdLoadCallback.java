package ads;

import adtypes.AdLoadError;

/** Stand-in for Google Mobile Ads' interstitial load callback. */
public abstract class FullScreenAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
