package adcallbacks;

import adtypes.AdFailure;

/** Stand-in for Google Mobile Ads' full-screen content callback. */
public abstract class AdContentCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdFailure failure) {
    }

    public void onAdShown() {
    }
}
