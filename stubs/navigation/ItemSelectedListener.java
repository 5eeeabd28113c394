package navigation;

import com.google.android.material.navigation.NavigationBarView;

/** Stand-in for a library name: Material's NavigationBarView.OnItemSelectedListener. */
public interface ItemSelectedListener extends NavigationBarView.OnItemSelectedListener {
}
