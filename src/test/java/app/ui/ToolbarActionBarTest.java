/*
 * Robolectric tests for ToolbarActionBar and TransitionListener. The first test puts a bar over a
 * plain Toolbar, with an AppWindowCallback around an activity that records its menu callbacks as
 * strings. It checks which title wins, the home-as-up bit, that two invalidations before a frame
 * build the menu once, that a selected item routes back with feature id 0, and that onDestroy
 * drops a pending rebuild. The second test builds a CompatDelegate by hand and runs fade
 * animations whose listeners finish showing or tearing down the action mode view.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActionBarTest {
    public static class MenuActivity extends Activity {
        /**
         * Each create and select callback is appended in call order, so the exact sequence can be
         * compared.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            events.add("create " + featureId);
            // Adds one item with id 7 in group 0, the id the test later invokes.
            menu.add(0, 7, 0, "Share");
            return true;
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            events.add("selected " + featureId + " " + item.getItemId());
            return true;
        }
    }

    private static void runFrames() {
        // Advancing the main looper by a second runs posted menu rebuilds and lets the animations
        // reach their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void toolbarActionBarKeepsTheTitleAndRoutesTheMenu() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(activity, R.style.AppTheme));
        activity.setContentView(toolbar);
        ToolbarActionBar bar = new ToolbarActionBar(toolbar, "Window", new AppWindowCallback(activity));
        assertEquals("Window", toolbar.getTitle().toString());
        bar.setTitle("Eyes");
        // A window title set after setTitle does not replace the toolbar title.
        bar.setWindowTitle("Other");
        assertEquals("Eyes", toolbar.getTitle().toString());
        bar.setDisplayHomeAsUpEnabled(true);
        // Masking with 4 isolates the home-as-up display option bit.
        assertEquals(4, bar.getDisplayOptions() & 4);
        bar.setDisplayHomeAsUpEnabled(false);
        assertEquals(0, bar.getDisplayOptions() & 4);

        bar.invalidateOptionsMenu();
        // The second invalidation before a frame adds no second rebuild; the event list shows a
        // single create.
        bar.invalidateOptionsMenu();
        runFrames();
        assertEquals(1, toolbar.getMenu().size());
        toolbar.getMenu().performIdentifierAction(7, 0);
        // Both the create and the selection reach the activity with feature id 0, and the
        // selection carries item id 7.
        assertEquals(List.of("create 0", "selected 0 7"), activity.events);

        bar.invalidateOptionsMenu();
        // Destroying the bar after an invalidation means no rebuild runs, so the event count stays
        // at 2.
        bar.onDestroy();
        runFrames();
        assertEquals(2, activity.events.size());
    }

    @Test
    public void transitionListenerFadesTheActionModeViewInAndTearsItDown() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, R.style.AppTheme);
        CompatDelegate delegate = new CompatDelegate();
        delegate.subDecor = new FrameLayout(themed);
        delegate.actionModeView = new ActionBarContextView(themed);
        delegate.subDecor.addView(delegate.actionModeView);
        activity.setContentView(delegate.subDecor);
        // The view starts hidden and transparent. With kind 1, the listener leaves it visible at
        // full alpha even though the animation targets 0.5, and it clears fadeAnimation.
        delegate.actionModeView.setVisibility(View.GONE);
        delegate.actionModeView.setAlpha(0f);
        delegate.fadeAnimation = ViewCompat.animate(delegate.actionModeView).alpha(0.5f)
                .setListener(new TransitionListener(1, delegate));
        runFrames();
        assertEquals(View.VISIBLE, delegate.actionModeView.getVisibility());
        assertEquals(1f, delegate.actionModeView.getAlpha(), 0f);
        assertNull(delegate.fadeAnimation);

        // The added child makes the teardown visible. With kind 2 wrapped in an ActionModeWrapper,
        // the view ends hidden, with no children and no fade animation.
        delegate.actionModeView.addView(new View(themed));
        delegate.fadeAnimation = ViewCompat.animate(delegate.actionModeView).alpha(0f)
                .setListener(new TransitionListener(2, new ActionModeWrapper(delegate)));
        runFrames();
        assertEquals(View.GONE, delegate.actionModeView.getVisibility());
        assertEquals(0, delegate.actionModeView.getChildCount());
        assertNull(delegate.fadeAnimation);
    }
}
