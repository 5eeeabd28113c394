package androidx.fragment.app;

/** Stand-in for a shrunk library name: androidx.fragment's BackStackRecord (a FragmentTransaction). */
public class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    /** op 1 adds, 2 replaces. */
    public void f(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public void j(Fragment fragment) {
        transaction.remove(fragment);
    }

    public void c() {
        transaction.disallowAddToBackStack();
    }

    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
