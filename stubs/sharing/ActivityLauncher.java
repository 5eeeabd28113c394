package sharing;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the ads SDK's activity launcher (SDK not available): starts the intent. */
public final class ActivityLauncher {
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
