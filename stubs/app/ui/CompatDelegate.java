package app.ui;

import android.content.Context;

import tasks.ActionBarBase;

/** Stand-in for a library name: appcompat's AppCompatDelegateImpl, its action bar part. */
public class CompatDelegate {
    public final Context context;
    public ActionBarBase actionBar;

    public CompatDelegate(Context context) {
        this.context = context;
    }

    /** The action bar is set by the owner of the window's toolbar; nothing to build here. */
    public void initActionBar() {
    }

    public Context getActionBarContext() {
        return context;
    }
}
