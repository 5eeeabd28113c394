package sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shrunk name of Material's BottomSheetDialogFragment: C() is onStart, v() is onCreateView without
 * the Bundle, o0 (getO0) is the dialog.
 */
public class SheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public void onStart() {
        C();
    }

    public void C() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public Dialog getO0() {
        return getDialog();
    }
}
