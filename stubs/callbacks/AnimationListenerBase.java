package callbacks;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/** Stand-in for a shrunk library name: androidx.core's ViewPropertyAnimatorListenerAdapter, without the view. */
public abstract class AnimationListenerBase extends ViewPropertyAnimatorListenerAdapter {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationStart(View view) {
        onAnimationStart();
    }

    @Override
    public void onAnimationEnd(View view) {
        onAnimationEnd();
    }
}
