package navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Stand-in for Material's NavigationBarView under its shrunk member names: selectedListener is the
 * item selection listener it was given.
 */
public class NavigationBar extends BottomNavigationView {
    public static int defaultStyle = com.google.android.material.R.attr.bottomNavigationStyle;
    public ItemSelectedListener selectedListener;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener);
        selectedListener = listener instanceof ItemSelectedListener ? (ItemSelectedListener) listener : null;
    }
}
