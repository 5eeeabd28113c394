package androidx.emoji2.text;

import appupdatetasks.TaskSource;

/** Stand-in for a shrunk name of Play services' task (the int is the shrinker's merge id): e = fail it. */
public class t_2 extends TaskSource {
    public t_2(int mergeId) {
    }

    public void e(Exception exception) {
        setException(exception);
    }
}
