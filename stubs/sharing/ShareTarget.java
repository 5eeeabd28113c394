package sharing;

import android.content.Context;

/** Stand-in for the ads SDK's share-menu owner (SDK not available): holds its context. */
public class ShareTarget {
    public Context context;
}
