package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for a shrunk library name: androidx.fragment's Fragment, shrunk members handed on. */
public class r_2 extends Fragment {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        s(requestCode, resultCode, data);
    }

    public void s(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final FragmentActivity H() {
        return requireActivity();
    }

    public final Context I() {
        return requireContext();
    }

    public final void O(Intent intent) {
        startActivity(intent);
    }
}
