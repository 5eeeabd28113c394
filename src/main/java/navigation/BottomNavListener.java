/*
 * Forwards each bottom navigation selection on the result screen to a CallbackDelegate of kind 0,
 * built around the bar found in the fragment's root view, and returns the negation of the
 * delegate's answer.
 */
package navigation;

import android.view.MenuItem;

import app.eyecolor.ui.ResultScreenFragment;
import app.ui.CallbackDelegate;
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

/** The result screen's bottom navigation: hands each selected item to CallbackDelegate's handler. */
public final class BottomNavListener implements ItemSelectedListener {
    public final ResultScreenFragment fragment;

    public BottomNavListener(ResultScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavigationBar bar = fragment.rootView.findViewById(R.id.bottomNav);
        return !new CallbackDelegate(0, bar).onMenuItemSelected(null, item);
    }
}
