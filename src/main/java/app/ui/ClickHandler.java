package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.eyecolor.ui.ResultScreenFragment;
import app.sticker.ActionCallback;
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;
import utils.InterstitialAds;

/**
 * Click listeners told apart by mode. Mode 3: the result screen's forward (interstitial, then the
 * result goes to the text and sticker editor) and back (as the back key).
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 3:
                ResultScreenFragment fragment = (ResultScreenFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                if (view == fragment.forwardButton) {
                    InterstitialAds.showInterstitial(activity, activity, activity.getString(R.string.interstitial), new ActionCallback(1, fragment));
                } else {
                    activity.onBackPressed();
                }
                break;
        }
    }
}
