/*
 * Static helpers for the text and sticker editor: starting a view animation from a resource, and
 * adding a sticker id to a list.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/** Panel animations and sticker-list filling of the text and sticker editor. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void startAnimation(View view, Context context, int animRes) {
        // A null view is skipped.
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
        }
    }

    public static void addSticker(ArrayList<Integer> list, int resId) {
        // Intrinsics.checkNotNull throws NullPointerException for a null list before anything is
        // added.
        Intrinsics.checkNotNull(list);
        list.add(resId);
    }
}
