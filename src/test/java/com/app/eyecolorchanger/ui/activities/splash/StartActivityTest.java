/*
 * Tests the start screen: the manifest's launcher shown and saved as a picture, the Start button
 * asking for media access or opening Home after any loaded ad, the settings offer after a refusal,
 * and the in-app update handling. Ads and update states are fed in by calling the app's own
 * callback and lambda classes directly with hand-built ads, states and update info. The click and
 * logged helpers press a button on the newest dialog and search Robolectric's captured log for an
 * exact message.
 */
package com.app.eyecolorchanger.ui.activities.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.eyecolorchanger.ui.activities.home.HomeActivity;
import com.google.android.play.core.install.zza;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import ads.FullScreenAd;
import app.splash.AdLoadCallback;
import app.splash.StartActivityLambda;
import appupdate.UpdateInfo;
import appupdatelisteners.StateListenerRegistry;
import appupdatestate.StateListener;
import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Idles the main looper after the press so work the button posts has run before the asserts.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String message) {
        // True only if some entry under tag has exactly this message; partial matches do not
        // count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /** The README's start command: the manifest's launcher, its screen saved as a PNG. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startScreenShows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The launcher activity is found by name from the manifest rather than by naming
        // StartActivity.
        String name = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view, which setup() has laid out; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the test's working directory.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + name + " (screen: " + png.getAbsolutePath() + ")");

        // Ads initialised, the load found no fill, and the navigator readied the Start button.
        StartActivity startActivity = (StartActivity) activity;
        assertFalse(startActivity.interstitialLoading);
        assertNull(startActivity.interstitialAd);
        assertTrue(activity.findViewById(R.id.startButton).isShown());
        assertFalse(activity.findViewById(R.id.progress).isShown());
    }

    @Test
    public void startAsksForMediaThenOpensHomeAfterAnyLoadedAd() {
        StartActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.startButton).performClick();
        // Without media access the button asks for mediaPermissions under code 2; Robolectric
        // records the request as a started activity with this action.
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(activity.mediaPermissions, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());

        // Holding READ_MEDIA_VIDEO alone is enough for the next click to open Home and finish
        // Start.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        activity.findViewById(R.id.startButton).performClick();
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        StartActivity withAd = start();
        // A loaded ad is fed in through the activity's own load callback.
        new AdLoadCallback(withAd).onAdLoaded(new FullScreenAd());
        withAd.findViewById(R.id.startButton).performClick();
        // The ad shows first, Home still opens, and interstitialAd is cleared afterwards.
        assertTrue(logged("MainActivity", "Ad showed fullscreen content."));
        assertEquals(HomeActivity.class.getName(), shadowOf(withAd).getNextStartedActivity().getComponent().getClassName());
        assertNull(withAd.interstitialAd);
    }

    @Test
    public void refusedStorageOffersTheAppSettings() {
        StartActivity activity = start();
        // Both media permissions refused, -1 each, set permissionDenied and show a dialog.
        activity.onRequestPermissionsResult(2, activity.mediaPermissions, new int[]{-1, -1});
        assertTrue(activity.permissionDenied);
        // The positive button opens this app's details in Settings and clears the flag; the
        // negative button clears it too but starts nothing.
        click(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(activity.permissionDenied);

        activity.onRequestPermissionsResult(2, activity.mediaPermissions, new int[]{-1, -1});
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.permissionDenied);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadedUpdateOffersRestartAndInstalledUnregisters() {
        StartActivity activity = start();
        // The update check logs this message on launch.
        assertTrue(logged("TAG", "checkForAppUpdateAvailability: something else"));
        StateListenerRegistry registry = activity.appUpdateManager.listenerRegistry;
        // The test takes the first install-state listener the activity registered.
        StateListener listener = registry.listeners.iterator().next();

        // State 11 shows a snackbar whose action, clicked here, leads to onError(-9) logged under
        // AppUpdateService.
        listener.onStateUpdate(new zza(11));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(logged("AppUpdateService", "onError(-9)"));

        // State 4 makes the listener remove itself, leaving the registry empty.
        listener.onStateUpdate(new zza(4));
        assertTrue(registry.listeners.isEmpty());
    }

    @Test
    public void availableUpdateStartsItsFlowOnce() {
        StartActivity activity = start();
        // An immutable PendingIntent for the update flow; only the start request is checked, so
        // its Intent is empty.
        PendingIntent flow = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        UpdateInfo info = new UpdateInfo(2, 0, flow);
        StartActivityLambda lambda = new StartActivityLambda(0, activity);
        lambda.invoke(info);
        // The first call starts the flow with updateRequestCode.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(activity.updateRequestCode, request.requestCode);
        // A second call starts nothing: the last request is still the same object.
        lambda.invoke(info);
        assertSame(request, shadowOf(activity).getLastIntentSenderRequest());
    }
}
