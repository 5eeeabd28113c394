/*
 * Listens to install state changes from the update manager for StartActivity and branches on the
 * state's field a. Value 11 calls StartActivity.onUpdateDownloaded, value 4 removes this listener
 * from the manager's registry, and any other value shows a long toast.
 */
package app.splash;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.app.eyecolorchanger.ui.activities.splash.StartActivity;
import com.google.android.play.core.install.zza;

import appupdate.UpdateManager;
import appupdatelisteners.StateListenerRegistry;
import appupdatestate.StateListener;

public final class UpdateStateListener implements StateListener{

    public final StartActivity activity;

    public UpdateStateListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(Object obj) {
        // The cast throws ClassCastException for any object that is not a zza.
        zza state = (zza) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        int i = state.a;
        if (i == 11) {
            StartActivity.onUpdateDownloaded(activity);
        } else if (i == 4) {
            UpdateManager appUpdateManager = activity.appUpdateManager;
            if (appUpdateManager != null) {
                UpdateManager manager = appUpdateManager;
                // The manager lock is taken first, then the registry lock, so the removal and the
                // receiver refresh run as one step for other code that holds either lock.
                // refreshReceiver runs after the removal, so it sees the listener set without this
                // one.
                synchronized (manager) {
                    StateListenerRegistry registry = manager.listenerRegistry;
                    synchronized (registry) {
                        registry.logger.info("unregisterListener");
                        registry.listeners.remove(this);
                        registry.refreshReceiver();
                    }
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "App updating to the newer version.", Toast.LENGTH_LONG).show();
        }

    }
}
