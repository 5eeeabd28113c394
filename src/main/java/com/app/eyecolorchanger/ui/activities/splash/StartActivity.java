/*
 * Launcher screen. onCreate sets up the Start button and registers an update-state listener with
 * the update manager. It then requests the update info, initialises mobile ads with a listener for
 * the interstitial, and posts a fallback runnable to run after five seconds. Navigator is the one
 * place that swaps the progress view for the Start button. The permission result handler reacts
 * only to request code 2, and when every permission in it is denied it opens a dialog whose
 * buttons go to StartActivitySettingsListener.
 */
package com.app.eyecolorchanger.ui.activities.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import ads.FullScreenAd;
import ads.MobileAds;
import app.splash.InterstitialLoadListener;
import app.splash.StartActivityClickListener;
import app.splash.StartActivityLambda;
import app.splash.StartActivityRunnable;
import app.splash.StartActivitySettingsListener;
import app.splash.UpdateStateListener;
import appupdate.UpdateManager;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

/**
 * Launcher. Initialises ads, which ask for the interstitial, and checks for an app update. The
 * Start button is readied once the ad has loaded or failed, or after a timeout.
 */
public class StartActivity extends ComponentActivity {

    /**
     * updateRequestCode is also set to this value, 100.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * The loaded interstitial and its loading flag are public so the listeners in app.splash can
     * set and read them.
     */
    public FullScreenAd interstitialAd;
    public boolean interstitialLoading;
    public final Navigator navigator = new Navigator();
    /**
     * The older external-storage read and write pair.
     */
    public final String[] legacyPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * The per-media read permissions for images and video, which are defined from API 33.
     */
    public final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    /**
     * Set when every permission in a code 2 request was denied.
     */
    public boolean permissionDenied;
    public UpdateManager appUpdateManager;
    public final int updateRequestCode = REQUEST_CODE;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        findViewById(R.id.startButton).setOnClickListener(new StartActivityClickListener(this, 0));
        appUpdateManager = new UpdateManager(this);
        appUpdateManager.registerListener(new UpdateStateListener(this));
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new StartActivityLambda(0, this));
        MobileAds.initialize(this, new InterstitialLoadListener(this));
        // 5000 ms on the main looper. The Start button is therefore readied on the UI thread even
        // if the ad callbacks never arrive.
        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(this, 0), 5000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so it is neither a grant nor a
        // denial.
        if (requestCode != 2 || grantResults.length == 0) {
            return;
        }
        // One granted permission of the pair is enough, as on the Start button.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissionDenied = true;
        // The two buttons share one listener class, told apart by the second argument: 0 for
        // Settings, 1 for Cancel.
        new AlertDialog.Builder(this)
                .setTitle("Permission Denied")
                .setMessage("Storage permission is needed to pick and save photos. Allow it in the app settings.")
                .setPositiveButton("Settings", new StartActivitySettingsListener(this, 0))
                .setNegativeButton("Cancel", new StartActivitySettingsListener(this, 1))
                .show();
    }

    /** Offers to restart into the downloaded update. */
    public static void onUpdateDownloaded(StartActivity activity) {
        // The snackbar is anchored to the window's content root, so it shows over any layout.
        // LENGTH_INDEFINITE keeps it until its action is tapped or it is dismissed.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new StartActivityClickListener(activity, 1));
        snackbar.show();
    }

    /** Readies the start screen: hides the progress and shows the Start button. */
    public final class Navigator {
        /**
         * As an inner class it looks views up in the enclosing activity, so it must be called
         * after setContentView.
         */
        public void navigate() {
            findViewById(R.id.progress).setVisibility(View.GONE);
            findViewById(R.id.startButton).setVisibility(View.VISIBLE);
        }
    }
}
