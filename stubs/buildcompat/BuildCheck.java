package buildcompat;

import androidx.core.os.BuildCompat;

/** Stand-in for a shrunk library name: androidx.core's BuildCompat. */
public final class BuildCheck {
    @SuppressWarnings("deprecation")
    public static boolean isRecentSdk() {
        return BuildCompat.isAtLeastS();
    }
}
