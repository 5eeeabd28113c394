package com.google.android.play.core.install;

/** Stand-in for Play's install state: a = install status (11 downloaded, 4 installed). */
public class zza {
    public final int a;

    public zza(int installStatus) {
        a = installStatus;
    }
}
