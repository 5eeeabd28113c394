package androidx.fragment.app;

import android.content.Intent;

/** Stand-in for a shrunk library name: androidx.fragment's Fragment, shrunk members handed on. */
public class r_2 extends Fragment {
    public final FragmentActivity g() {
        return getActivity();
    }

    public final FragmentActivity H() {
        return requireActivity();
    }

    public final void O(Intent intent) {
        startActivity(intent);
    }
}
