/*
 * Handles the click actions of StartActivity, chosen by type. Type 0 is the continue action. When
 * neither permission of the relevant pair is granted, it requests storage or media read
 * permission. Otherwise it shows the loaded interstitial, and navigation then happens in
 * FullScreenContentCallback on dismissal; with no ad held it opens HomeActivity directly. Every
 * other type asks the activity's UpdateManager to complete an app update, by binding a
 * CompleteUpdateTask through the update service connection.
 */
package app.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.app.eyecolorchanger.ui.activities.home.HomeActivity;
import com.app.eyecolorchanger.ui.activities.splash.StartActivity;

import ads.FullScreenAd;
import appupdate.CompleteUpdateTask;
import appupdate.UpdateManager;
import appupdate.UpdateService;
import appupdateconnection.UpdateServiceConnection;
import appupdateerrors.UpdateInstallError;
import appupdatetasks.TaskSource;

public final class StartActivityClickListener implements android.view.View.OnClickListener{
    public final StartActivity activity;
    /**
     * 0 selects the permission and navigation path. Any other value selects the update completion
     * path.
     */
    public final int type;

    public StartActivityClickListener (StartActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (type){

            case 0:
                Intrinsics.checkNotNullParameter(activity,"this$0");
                int sdkInt = Build.VERSION.SDK_INT;
                // From Android 13 (TIRAMISU) storage reads are split into media permissions. Below
                // that level the check looks at WRITE_EXTERNAL_STORAGE or READ_EXTERNAL_STORAGE,
                // and from it on at READ_MEDIA_IMAGES or READ_MEDIA_VIDEO. One granted permission
                // of the pair is enough to skip the request.
                if ((sdkInt < Build.VERSION_CODES.TIRAMISU ? !(
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) : !(
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED))) {

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                            // Request code 2 identifies this request in the activity's permission
                            // result. Which array is sent depends on the same API level test used
                            // above.
                            ActivityCompat.requestPermissions(activity, activity.mediaPermissions, 2);
                        } else {
                            ActivityCompat.requestPermissions(activity, activity.legacyPermissions, 2);
                        }
                    } else {
                        activity.permissionDenied = true;
                    }
                } else {
                    // Permission is in place. A held ad is shown, and the move to HomeActivity is
                    // left to FullScreenContentCallback.onAdDismissed. The field is read again
                    // before show, and show is skipped if it is null by then.
                    FullScreenAd interstitialAd = activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setContentCallback(new FullScreenContentCallback(activity));
                        FullScreenAd interstitialAd1 = activity.interstitialAd;
                        if (interstitialAd1 != null) {
                            interstitialAd1.show(activity);
                        }
                    } else {
                        // With no ad held (never loaded, failed to load or failed to show), the
                        // splash opens HomeActivity at once and finishes, so back does not return
                        // to it.
                        activity.startActivity(new Intent(activity, HomeActivity.class));
                        activity.finish();
                    }
                }

                break;
            default:
                int requestCode1 = StartActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity,"this$0");
                // Without an UpdateManager nothing happens for this click.
                UpdateManager appUpdateManager1 = activity.appUpdateManager;
                if (appUpdateManager1 != null) {
                    UpdateManager manager = appUpdateManager1;
                    String packageName = manager.context.getPackageName();
                    UpdateService updateService = manager.updateService;
                    UpdateServiceConnection connection = updateService.connection;
                    // With no service connection, the code -9 is logged and no update task is
                    // bound.
                    if (connection == null) {
                        Object[] args = new Object[]{Integer.valueOf(-9)};
                        UpdateService.LOGGER.error("onError(%d)", args);
                        new TaskSource().setException(new UpdateInstallError(-9, 1));
                    } else {
                        Object[] args = new Object[]{packageName};
                        UpdateService.LOGGER.info("completeUpdate(%s)", args);
                        TaskSource taskSource = new TaskSource();
                        // The package name read from the manager's context is logged and passed to
                        // CompleteUpdateTask. The same TaskSource is given to the task twice and
                        // to bindAndRun once.
                        connection.bindAndRun(new CompleteUpdateTask(updateService, taskSource, taskSource, packageName), taskSource);

                    }
                }

        }

    }
}
