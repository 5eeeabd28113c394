package com.google.android.gms.internal.ads;

/** Stand-in for a shrunk library name: the unchecked error that GridFragment throws. */
public class y11 extends RuntimeException {
}
