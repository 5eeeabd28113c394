/*
 * Tests the home screen as the start screen opens it: its views laid out, the camera asked for on
 * arrival, the cards and drawer entries starting their intents, the exit dialog on back, and both
 * branches after a refusal. openHome grants a media permission so Start's button goes straight to
 * Home. It then builds Home from the intent Start started and drains the permission-request start,
 * so later getNextStartedActivity calls see only what each test triggers. Request code 1 carries
 * the camera and 2 the media permissions.
 */
package com.app.eyecolorchanger.ui.activities.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.eyecolorchanger.ui.activities.creation.MyCreationActivity;
import com.app.eyecolorchanger.ui.activities.eye.EyeActivity;
import com.app.eyecolorchanger.ui.activities.splash.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

import slidingrootnav.SlidingRootNavLayout;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Home as Start's button opens it. */
    private static HomeActivity openHome() {
        // With a media permission already held, Start's button opens Home rather than asking for
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.startButton).performClick();
        // Home is built from the very intent Start started, so whatever that intent carries
        // reaches it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        shadowOf(home).getNextStartedActivity(); // the camera request
        return home;
    }

    /**
     * Returns the one intent the click started, or null if it started none.
     */
    private static Intent clickAndGetStarted(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Sends both the down and the up of the back key, as a real press does.
     */
    private static void pressBack(HomeActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * One finger at (x, 200); the down time is 0 while the event time is now.
     */
    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 200, 0));
    }

    @Test
    public void homeShowsToolbarAndCardsAndAsksForTheCamera() {
        HomeActivity home = openHome();
        // isShown together with a positive width shows each view is visible and has been laid out.
        for (View view : new View[]{home.binding.toolbar, home.binding.lens, home.binding.photos, home.binding.help, home.binding.privacy}) {
            assertTrue(view.isShown() && view.getWidth() > 0);
        }
        // Arriving on Home asks for CAMERA with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
    }

    @Test
    public void cardsOpenEditorCreationsHelpAndPolicy() {
        HomeActivity home = openHome();
        // The lens card opens the editor and the photos card opens the creations list.
        assertEquals(EyeActivity.class.getName(), clickAndGetStarted(home, R.id.lens).getComponent().getClassName());
        assertEquals(MyCreationActivity.class.getName(), clickAndGetStarted(home, R.id.photos).getComponent().getClassName());
        home.binding.help.performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The help dialog closes through its own ok button.
        help.findViewById(R.id.ok).performClick();
        assertFalse(help.isShowing());
        // The privacy card opens the policy link with ACTION_VIEW.
        Intent policy = clickAndGetStarted(home, R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(home.getString(R.string.privacy_policy_url), policy.getDataString());
    }

    @Test
    public void toggleAndDragMoveTheDrawerWhoseEntriesStartTheirIntents() {
        HomeActivity home = openHome();
        SlidingRootNavLayout drawer = home.findViewById(R.id.srn_root_layout);
        ViewGroup toolbar = home.binding.toolbar;
        View toggle = null;
        // The toggle is the toolbar's ImageButton child; with several the last one wins, and with
        // none toggle stays null and the click below fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toggle = toolbar.getChildAt(i);
            }
        }
        toggle.performClick();
        // Opening the menu scales the content root to 0.65.
        assertFalse(drawer.isMenuClosed());
        assertEquals(0.65f, home.binding.rootView.getScaleX(), 0.001f);
        toggle.performClick();
        assertTrue(drawer.isMenuClosed());
        // A 290 px swipe to the right from near the left edge opens the menu and shifts the
        // content; the reverse swipe brings translationX back to 0.
        touch(drawer, MotionEvent.ACTION_DOWN, 10);
        touch(drawer, MotionEvent.ACTION_MOVE, 300);
        touch(drawer, MotionEvent.ACTION_UP, 300);
        assertFalse(drawer.isMenuClosed());
        assertTrue(home.binding.rootView.getTranslationX() > 0);
        touch(drawer, MotionEvent.ACTION_DOWN, 300);
        touch(drawer, MotionEvent.ACTION_MOVE, 10);
        touch(drawer, MotionEvent.ACTION_UP, 10);
        assertEquals(0f, home.binding.rootView.getTranslationX(), 0f);
        // Opens the menu again before its entries are clicked.
        toggle.performClick();

        // The store link is store_url followed by the package name; both rate and share use it.
        String store = home.getString(R.string.store_url) + home.getPackageName();
        assertEquals(store, clickAndGetStarted(home, R.id.rateAppView).getDataString());
        assertEquals(home.getString(R.string.privacy_policy_url), clickAndGetStarted(home, R.id.policyView).getDataString());
        assertEquals(home.getString(R.string.more_apps_url), clickAndGetStarted(home, R.id.moreAppView).getDataString());
        // The started intent carries the actual send intent in EXTRA_INTENT.
        Intent share = clickAndGetStarted(home, R.id.shareAppView).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsExitDialogWhoseCancelClosesItAndExitLeaves() {
        HomeActivity home = openHome();
        pressBack(home);
        // Back shows the exit dialog instead of leaving; cancel only closes it, while exit
        // finishes the activity.
        assertTrue(home.exitDialog.isShowing());
        home.exitDialogBinding.cancel.performClick();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        pressBack(home);
        home.exitDialogBinding.exit.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void permissionDeniedForGoodShowsPermissionsRequired() {
        HomeActivity home = openHome();
        // -1 is PERMISSION_DENIED; with no rationale flagged the screen shows the Permissions
        // Required dialog.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permissions Required", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button opens this app's details page in Settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        // A second refusal answered with the negative button only closes the dialog and starts
        // nothing.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void deniedWithRationaleAsksOnceMoreForWhatWasDeniedWithoutDialog() {
        HomeActivity home = openHome();
        Dialog before = ShadowDialog.getLatestDialog();
        // With a rationale allowed for all three permissions, a refusal is asked again at once
        // instead of showing a dialog.
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}) {
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // A denied camera is asked again for CAMERA alone, with the same code 1.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Drops the permission-request start that asking again records.
        shadowOf(home).getNextStartedActivity();
        // Denied media: the whole mediaPermissions array is asked for again.
        home.onRequestPermissionsResult(2, home.mediaPermissions, new int[]{-1, -1});
        assertArrayEquals(home.mediaPermissions, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        shadowOf(home).getNextStartedActivity();
        // After draining one start per new request, nothing else has been started.
        assertEquals("one request a result", null, shadowOf(home).getNextStartedActivity());
        // No new dialog appeared in either case.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
