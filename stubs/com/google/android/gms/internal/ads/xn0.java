package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for a shrunk library name: androidx.appcompat's AlertDialog.Builder, with the shrunk
 * member names the app calls handed on to the real ones.
 */
public class xn0 extends AlertDialog.Builder {
    public xn0(Context context) {
        super(context);
    }

    public xn0(Context context, int themeResId) {
        super(context, themeResId);
    }

    public xn0 n(CharSequence title) {
        setTitle(title);
        return this;
    }

    public xn0 l(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public xn0 k(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog d() {
        return create();
    }

    public AlertDialog p() {
        return show();
    }
}
