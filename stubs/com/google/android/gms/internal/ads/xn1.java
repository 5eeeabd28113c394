package com.google.android.gms.internal.ads;

/** Stand-in for a shrunk library name: the singleton that GridFragment creates once in p. */
public class xn1 {
    public static xn1 p;
}
