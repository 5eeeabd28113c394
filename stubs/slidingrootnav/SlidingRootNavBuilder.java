package slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sliding root navigation's builder (the library is not served): the settings that
 * the app's inlined inject() reads, with their defaults.
 */
public class SlidingRootNavBuilder {
    public final Activity a;
    public ViewGroup b;
    public View c;
    public int d;
    public final List<RootTransformation> e = new ArrayList<>();
    public final List<DrawerListenerAdapter> f = new ArrayList<>();
    public final List<DrawerListenerAdapter> g = new ArrayList<>();
    public int h;
    public Toolbar i;
    public int j = Gravity.LEFT;
    public boolean k;
    public boolean l = true;
    public Bundle m;

    public SlidingRootNavBuilder(Activity activity) {
        a = activity;
        h = Math.round(180 * activity.getResources().getDisplayMetrics().density);
    }
}
