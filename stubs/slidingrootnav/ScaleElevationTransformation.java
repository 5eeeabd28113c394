package slidingrootnav;

import android.view.View;

/**
 * Stand-in for the sliding root navigation's transformations, merged by the shrinker: kind 1 scales
 * the content down to value, kind 0 raises its elevation up to value px, as the menu opens.
 */
public class ScaleElevationTransformation implements RootTransformation {
    private final int kind;
    private final float value;

    public ScaleElevationTransformation(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        if (kind == 1) {
            float scale = 1f - (1f - value) * dragProgress;
            rootView.setScaleX(scale);
            rootView.setScaleY(scale);
        } else {
            rootView.setElevation(value * dragProgress);
        }
    }
}
