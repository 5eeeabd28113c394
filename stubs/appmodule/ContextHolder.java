package appmodule;

import android.content.Context;

/** Stand-in for a library name: the value a dependency factory builds around a Context. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
