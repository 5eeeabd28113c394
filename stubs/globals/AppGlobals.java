package globals;

import sharing.ActivityLauncher;

/** Stand-in for the ads SDK's global holder that the "Share via" path reads (SDK not available). */
public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();
    public final ActivityLauncher activityLauncher = new ActivityLauncher();
}
