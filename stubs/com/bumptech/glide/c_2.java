package com.bumptech.glide;

import app.ui.i0_2;

/**
 * Stand-in for the colour picker library's renderer builder (library not on Maven Central; not
 * Glide): h(type) gives the wheel renderer, type 1 = flower, otherwise circle.
 */
public final class c_2 {
    private c_2() {
    }

    public static i0_2 h(int wheelType) {
        return new i0_2(wheelType == 1);
    }
}
