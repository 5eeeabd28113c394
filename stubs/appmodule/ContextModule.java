package appmodule;

import android.content.Context;

import inject.ValueProvider;

/** Stand-in for a library name: a dependency module that provides the application Context. */
public class ContextModule implements ValueProvider {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
